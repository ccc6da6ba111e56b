/*
 * Each ordinal picks a group in GameStage, so a new constant adds a layer.
 */
package com.belreno.util;

/** The stage's layers, drawn in this order. */
public enum GameLayer {
	bottom, map, sprite, ui, top
}
