package net.minecraft;

// Stand-in for the game's WireOrientation.
public class class_9904 {}
