/*
 * Holds one person's identity and tax-residence details as plain strings, with the family name and
 * given name kept in separate fields and each field reached through its own getter and setter. It
 * extends PageResult, so an instance can be passed wherever that type is expected. No method
 * checks or converts a value: each setter stores exactly what it is given, null included, and each
 * getter returns that stored reference. Coded answers such as the yes/no flag, the reason code and
 * the resident type are kept as the text of the code, so callers compare strings rather than
 * numbers.
 */
package com.talvenix.xzg.bean;

import com.talvenix.common.adapter.PageResult;

/**
 * 身份信息
 */
public class PeopleTypeInfo extends PageResult{
    /**
     * 客户编号
     */
    private String mctcustno;
    /**
     * 姓名 姓
     */
    private String surname;
    /**
     * 姓名 名
     */
    private String firstname;
    /**
     * 中国永久居留身份证地址
     */
    private String permanentaddress;
    /**
     * 出生地 中文
     */
    private String  birthplacechinese;
    /**出生地 英文 取ISO3166中对应国家/地区表格里面的英文，比如中国CHINA*/
    private String  birthplaceenglish;
    /**专属顾问通讯地址 */
    private String addr;
    /**可以提供纳税人识别号 0是，1否 */
    private String canprovidetaxpayeridno;
    /**无法提供纳税识别号理由 1行政原因未发放 2法律原因不能发放 3其他未说明 */
    private String failprovidereason ;
    /**无法提供纳税识别号说明 */
    private String failprovidedesc;
    /**居民类型 1 中国居民  2其他居民	*/
    private String residenttype;
    /**纳税号所属国家 取ISO3166中对应国家/地区表格里面的英文，比如中国CHINA*/
    private String taxpayercountry;
    /**纳税识别号 */
    private String taxpayeridno;
    /**更改者（填写更改者用户名） */
    private String writer;


    public String getMctcustno() {
        return mctcustno;
    }

    public void setMctcustno(String mctcustno) {
        this.mctcustno = mctcustno;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getPermanentaddress() {
        return permanentaddress;
    }

    public void setPermanentaddress(String permanentaddress) {
        this.permanentaddress = permanentaddress;
    }

    public String getBirthplacechinese() {
        return birthplacechinese;
    }

    public void setBirthplacechinese(String birthplacechinese) {
        this.birthplacechinese = birthplacechinese;
    }

    public String getBirthplaceenglish() {
        return birthplaceenglish;
    }

    public void setBirthplaceenglish(String birthplaceenglish) {
        this.birthplaceenglish = birthplaceenglish;
    }

    public String getCanprovidetaxpayeridno() {
        return canprovidetaxpayeridno;
    }

    /**
     * The flag is stored as whatever string the caller passes; nothing here limits it to the 0 or
     * 1 codes, so a value such as " 0" or an empty string is kept unchanged.
     */
    public void setCanprovidetaxpayeridno(String canprovidetaxpayeridno) {
        this.canprovidetaxpayeridno = canprovidetaxpayeridno;
    }

    public String getTaxpayercountry() {
        return taxpayercountry;
    }

    /**
     * The country is stored as given; nothing here maps it to or checks it against the ISO 3166
     * English names.
     */
    public void setTaxpayercountry(String taxpayercountry) {
        this.taxpayercountry = taxpayercountry;
    }

    public String getTaxpayeridno() {
        return taxpayeridno;
    }

    public void setTaxpayeridno(String taxpayeridno) {
        this.taxpayeridno = taxpayeridno;
    }

    public String getFailprovidereason() {
        return failprovidereason;
    }

    /**
     * The reason code is stored unchecked, so a value outside its three codes is accepted just as
     * readily as a valid one.
     */
    public void setFailprovidereason(String failprovidereason) {
        this.failprovidereason = failprovidereason;
    }

    public String getFailprovidedesc() {
        return failprovidedesc;
    }

    public void setFailprovidedesc(String failprovidedesc) {
        this.failprovidedesc = failprovidedesc;
    }

    public String getResidenttype() {
        return residenttype;
    }

    /**
     * The resident type is kept as text and not limited to its two codes; a caller comparing it
     * must compare against the string "1" or "2", not an int.
     */
    public void setResidenttype(String residenttype) {
        this.residenttype = residenttype;
    }

    /**
     * The writer holds whatever user name the caller passes; nothing in this class fills it in on
     * its own when another field changes.
     */
    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
