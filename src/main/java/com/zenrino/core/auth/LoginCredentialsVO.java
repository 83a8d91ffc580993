package com.zenrino.core.auth;

import java.util.Map;

/**
 * Saved login credentials (touch-id login), stored as JSON.
 */
public class LoginCredentialsVO {
    public String username;
    public String password;
    public Map<String, String> optionalParams;
}
