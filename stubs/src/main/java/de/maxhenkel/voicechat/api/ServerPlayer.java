package de.maxhenkel.voicechat.api;

// Stand-in for the voice-chat API's player.
public record ServerPlayer(Position getPosition, ServerLevel getServerLevel) {}
