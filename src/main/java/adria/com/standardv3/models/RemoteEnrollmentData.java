/*
 * Gson model that pairs a Customer with an AccountsItem. Either object stays null when its key is
 * missing from the JSON.
 */
package adria.com.standardv3.models;

import adria.com.standardv3.models.responses.AccountsItem;
import adria.com.standardv3.models.responses.Customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoteEnrollmentData {

    @Expose
    @SerializedName("customer")
    public Customer customer;

    /**
     * The JSON key is "account", not the field name, so renaming the key or this annotation breaks
     * the mapping.
     */
    @Expose
    @SerializedName("account")
    public AccountsItem accountsItem;

    public AccountsItem getAccountsItem() {
        return accountsItem;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setAccountsItem(AccountsItem accountsItem) {
        this.accountsItem = accountsItem;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
