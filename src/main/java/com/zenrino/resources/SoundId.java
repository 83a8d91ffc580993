package com.zenrino.resources;

/**
 * TODO
 */
public class SoundId {

}
