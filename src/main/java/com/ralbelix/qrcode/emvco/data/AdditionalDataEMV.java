package com.ralbelix.qrcode.emvco.data;

import com.ralbelix.qrcode.emvco.tags.AdditionalDataTagEMV;

/**
 * Model for the additional data template; each accessor wraps one AdditionalDataTagEMV tag, and
 * values are only strings through these setters.
 */
public final class AdditionalDataEMV extends AbstractDataModelEMV<AdditionalDataTagEMV>
  {
  
    /**
     * Constructor.
     */
    public AdditionalDataEMV()
      {
        super(AdditionalDataTagEMV.class);
      }
    
    
	/**
	 * Getter for the stored bill number
	 */
    public final String getBillNumber() {
        // All getters return null when the tag has no stored value.
        return getStringValue(AdditionalDataTagEMV.TAG_01_BILL_NUMBER);
    }

    /**
     * Getter for the stored category
     */
    public final String getCategory() {
        return getStringValue(AdditionalDataTagEMV.TAG_10_CATEGORY);
    }
    
    /**
     * Getter for the stored city
     */
    public final String getCity() {
        return getStringValue(AdditionalDataTagEMV.TAG_11_CITY);
    }
    
    /**
     * Getter for the stored consumer id
     */
    public final String getConsumerId() {
        return getStringValue(AdditionalDataTagEMV.TAG_06_CONSUMER_ID);
    }
    
    /**
     * Getter for the stored loyalty number
     */
    public final String getLoyaltyNumber() {
        return getStringValue(AdditionalDataTagEMV.TAG_04_LOYALTY_NUMBER);
    }
    
    /**
     * Getter for the stored mobile number
     */
    public final String getMobileNumber() {
        return getStringValue(AdditionalDataTagEMV.TAG_02_MOBILE_NUMBER);
    }
    
    /**
     * Getter for the stored name
     */
    public final String getName() {
        return getStringValue(AdditionalDataTagEMV.TAG_09_NAME);
    }
    
    /**
     * Getter for the stored purpose
     */
    public final String getPurpose() {
        return getStringValue(AdditionalDataTagEMV.TAG_08_PURPOSE);
    }
    
    /**
     * Getter for the stored reference id
     */
    public final String getReferenceId() {
        return getStringValue(AdditionalDataTagEMV.TAG_05_REFERENCE_ID);
    }
   
    /**
     * Getter for the stored store id
     */
    public final String getStoreId() {
        return getStringValue(AdditionalDataTagEMV.TAG_03_STORE_ID);
    }
    
    /**
     * Getter for the stored terminal id
     */
    public final String getTerminalId() {
        return getStringValue(AdditionalDataTagEMV.TAG_07_TERMINAL_ID);
    }

       
    /**
     * Setter for the bill number.
     * @param billnumber : a bill number.
     * @return the current model
     */
    public final AdditionalDataEMV setBillNumber(final String billnumber) {
        // A null argument leaves any earlier value in place, because setValue ignores null values.
        super.setValue(AdditionalDataTagEMV.TAG_01_BILL_NUMBER, billnumber);
        return this;
    }

    /**
     * Setter for the category.
     * @param category : a category.
     * @return the current model
     */
    public final AdditionalDataEMV setCategory(final String category) {
        // Setters return this so calls can be chained while building the template.
        super.setValue(AdditionalDataTagEMV.TAG_10_CATEGORY, category);
        return this;
    }
    
    /**
     * Setter for the city.
     * @param city : the city name
     * @return the current model
     */
    public final AdditionalDataEMV setCity(final String city) {
        super.setValue(AdditionalDataTagEMV.TAG_11_CITY, city);
        return this;
    }

    /**
     * Setter for the consumer id.
     * @param customerId : an id.
     * @return the current model
     */
    public final AdditionalDataEMV setConsumerId(final String customerId) {
        // Stored under the consumer id tag; the parameter name differs but the tag is
        // TAG_06_CONSUMER_ID.
        super.setValue(AdditionalDataTagEMV.TAG_06_CONSUMER_ID, customerId);
        return this;
    }

    /**
     * Setter for the loyalty number.
     * @param loyaltyNumber : the loyaltyNumber
     * @return the current model
     */
    public final AdditionalDataEMV setLoyaltyNumber(final String loyaltyNumber) {
        super.setValue(AdditionalDataTagEMV.TAG_04_LOYALTY_NUMBER, loyaltyNumber);
        return this;
    }
    
    /**
     * Setter for the mobile number
     * @param mobileNumber : a mobile number.
     * @return the current model
     */
    public final AdditionalDataEMV setMobileNumber(final String mobileNumber) {
        super.setValue(AdditionalDataTagEMV.TAG_02_MOBILE_NUMBER, mobileNumber);
        return this;
    }
    
    /**
     * Setter for the name.
     * @param name : a name
     * @return the current model
     */
    public final AdditionalDataEMV setName(final String name) {
        super.setValue(AdditionalDataTagEMV.TAG_09_NAME, name);
        return this;
    }
    
    /**
     * Setter for the purpose
     * @param purpose : a purpose
     * @return the current model
     */
    public final AdditionalDataEMV setPurpose(final String purpose) {
        super.setValue(AdditionalDataTagEMV.TAG_08_PURPOSE, purpose);
        return this;
    }
    
    /**
     * Setter for the reference id
     * @param referenceId : an id.
     * @return the current model
     */
    public final AdditionalDataEMV setReferenceId(final String referenceId) {
        super.setValue(AdditionalDataTagEMV.TAG_05_REFERENCE_ID, referenceId);
        return this;
    }
    
    /**
     * Setter for the store id
     * @param storeId : a store id.
     * @return the current model
     */
    public final AdditionalDataEMV setStoreId(final String storeId) {
        super.setValue(AdditionalDataTagEMV.TAG_03_STORE_ID, storeId);
        return this;
    }
    
    /**
     * Setter for the terminal id
     * @param terminalId : an Id.
     * @return the current model
     */
    public final AdditionalDataEMV setTerminalId(final String terminalId) {
        super.setValue(AdditionalDataTagEMV.TAG_07_TERMINAL_ID, terminalId);
        return this;
    } 


	
  }
