package net.minecraft;

// Stand-in for the game's BlockHitResult.
public class class_3965 {}
