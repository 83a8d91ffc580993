package com.zenrino.utils;

/**
 * Brand hook for redirects inside web views. The primitive factory hands one out; none by
 * default.
 */
public interface IWebViewRedirectHandler {
}
