package com.bytedance;

/**
 * Stand-in for an obfuscator's marker annotation: it marks code to protect and does nothing here.
 */
public @interface JProtect {
}
