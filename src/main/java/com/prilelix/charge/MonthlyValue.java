package com.prilelix.charge;

/**
 * One row of the monthly list: month number as text, amount and year.
 */
public class MonthlyValue
{
	final ac_montly owner;
	
    public MonthlyValue(ac_montly montly, String aMonth, String aValue, String aYear)
    {
        owner = montly;
        month = aMonth;
        amount = aValue;
        year = aYear;
    }
    
    public String month;
    public String amount;
    public String year;
}
