package net.minecraft;

// Stand-in for the game's Property.
public class class_2769<T> {}
