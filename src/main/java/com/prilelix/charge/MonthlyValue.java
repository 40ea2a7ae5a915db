package com.prilelix.charge;

/**
 * One row of the monthly list: month number as text, amount and date.
 */
public class MonthlyValue
{
	final ac_montly owner;
	
    public MonthlyValue(ac_montly montly, String aMonth, String aValue, String aDate)
    {
        owner = montly;
        month = aMonth;
        amount = aValue;
        date = aDate;
    }
    
    public String month;
    public String amount;
    public String date;
}
