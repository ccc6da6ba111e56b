/*
 * Adds particle file names to the PAK_ASSETS constants it inherits.
 */
package com.belreno.pak;

public interface GameConstant extends PAK_ASSETS {
	/** Particle effect files under dataPartical/, by effect id. */
	String[] DATAPARTICAL_NAME = { "star.p" };
}
