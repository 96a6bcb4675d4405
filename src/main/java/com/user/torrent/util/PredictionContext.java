/*
 * Immutable record of one prediction: its position, expected block state and creation time in
 * milliseconds.
 */
package com.user.torrent.util;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public record PredictionContext(class_2338 pos, class_2680 expectedState, long timestamp) {}
