package net.minecraft;

// Stand-in for the game's LivingEntity.
public class class_1309 {}
