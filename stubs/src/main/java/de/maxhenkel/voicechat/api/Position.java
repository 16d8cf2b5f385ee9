package de.maxhenkel.voicechat.api;

// Stand-in for the voice-chat API's position.
public record Position(double getX, double getY, double getZ) {}
