package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.packets.MicrophonePacket;

// Stand-in for the voice-chat API's microphone packet event.
public record MicrophonePacketEvent(MicrophonePacket getPacket, VoicechatConnection getSenderConnection) {}
