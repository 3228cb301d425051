/*
 * Holds one bank entry as five strings: id, name, image, inquiry and care. It is Serializable, so
 * it can be passed as a single value, and each getter and setter maps one underscored name onto
 * one field.
 */
package com.calrevex.locator.callerid.locationtracker.Model;

import java.io.Serializable;

public class Bank_Model_five implements Serializable {
   public String bankId = null;
   public String bankName = null;
   public String bankImage = null;
   public String bankInq = null;
   public String bankCare = null;

   /**
    * The arguments come in the order id, name, inquiry, care and image, which differs from the
    * field order, so callers must pass the image last.
    */
   public Bank_Model_five(String bank_id, String bank_name, String bank_inquiry, String bank_care, String bank_img) {
      this.bankName = bank_name;
      this.bankInq = bank_inquiry;
      this.bankCare = bank_care;
      this.bankId = bank_id;
      this.bankImage = bank_img;
   }

   public String getBank_care() {
      return this.bankCare;
   }

   public String getBank_id() {
      return this.bankId;
   }

   public String getBank_img() {
      return this.bankImage;
   }

   public String getBank_inquiry() {
      return this.bankInq;
   }

   public String getBank_name() {
      return this.bankName;
   }

   public void setBank_care(String bankCare) {
      this.bankCare = bankCare;
   }

   public void setBank_id(String bankId) {
      this.bankId = bankId;
   }

   public void setBank_img(String bankImage) {
      this.bankImage = bankImage;
   }

   public void setBank_inquiry(String bankInq) {
      this.bankInq = bankInq;
   }

   public void setBank_name(String bankName) {
      this.bankName = bankName;
   }
}
