package com.prilelix.charge;

/**
 * A command reply from the server: "type!!code!!value!!chargeCode", for example
 * "IncreaseCach!!2!!token!!" or "Error!!5!!title!!message". Text that is not a command, such as a
 * JSON list, throws IllegalArgumentException.
 */
public class SmsCommand {
    public CommandType type;
    public int code;
    public String value;
    public String chargeCode;

    public SmsCommand(String text) {
        String[] fields = text.split("!!", -1);
        if (fields.length < 2) {
            throw new IllegalArgumentException("not a command: " + text);
        }
        type = CommandType.valueOf(fields[0]);
        code = Integer.parseInt(fields[1]);
        value = fields.length > 2 ? fields[2] : "";
        chargeCode = fields.length > 3 ? fields[3] : "";
    }
}
