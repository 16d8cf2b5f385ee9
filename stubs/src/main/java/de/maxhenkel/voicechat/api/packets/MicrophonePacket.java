package de.maxhenkel.voicechat.api.packets;

// Stand-in for the voice-chat API's microphone packet.
public record MicrophonePacket(byte[] getOpusEncodedData) {}
