package com.zenrino.core.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Saved login credentials (touch-id login), stored as JSON. optionalParams comes first and is
 * never null, as TouchIdAuthHelper.prepareResult expects the JSON to start with it.
 */
public class LoginCredentialsVO {
    public Map<String, String> optionalParams = new HashMap<String, String>();
    public String username;
    public String password;
}
