package com.prilelix.charge;

/**
 * One purchase of the purchase list, as the server sends it. The list row shows its title, value,
 * phone, start date and whether it was done; the other fields are not shown.
 */
public class TransactionItem
{
    public TransactionItem(ac_transactionlist list, String aId, String aDone, String aPaymentId, String aStartDate, String aEndDate, String aValue, String aPhone, String aPaymentStatus, String aCartType, String aCartNumber, String aCartValue, String aTitle)
    {
        done = aDone;
        startDate = aStartDate;
        value = aValue;
        phone = aPhone;
        title = aTitle;
    }

    public String done;
    public String startDate;
    public String value;
    public String phone;
    public String title;
}
