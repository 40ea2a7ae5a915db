package com.prilelix.charge;

/**
 * The kind of a command reply from the server, the first field of its "!!"-joined text.
 */
public enum CommandType {
    Error, IncreaseCach
}
