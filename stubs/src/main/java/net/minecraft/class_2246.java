package net.minecraft;

// Stand-in for the game's Blocks: air, lightning rod, stone.
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(null), field_27171 = new class_2248(null), field_10340 = new class_2248(null);
}
