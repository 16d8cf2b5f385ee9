package net.minecraft;

import java.util.HashMap;

// Stand-in for the game's Registry.
public class class_2378<V> extends HashMap<class_2960, V> {
    public static <V> void method_10230(class_2378<V> registry, class_2960 id, V entry) { registry.put(id, entry); }
}
