/*
 * Four tags naming the kind of source an incoming URL scheme came from.
 */
package com.zenrino.scheme;

public enum UrlSchemeBaseSourceTags {
	
	GENERIC_WEB,
	
	DEEP_LINK,
	
	DEEP_LINK_CONTINUE_UA,
	
	VANILLA_PORTAL
}
