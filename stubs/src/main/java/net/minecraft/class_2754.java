package net.minecraft;

// Stand-in for the game's EnumProperty.
public class class_2754<T> extends class_2769<T> {}
