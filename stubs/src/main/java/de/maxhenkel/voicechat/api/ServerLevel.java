package de.maxhenkel.voicechat.api;

// Stand-in for the voice-chat API's level.
public interface ServerLevel {}
