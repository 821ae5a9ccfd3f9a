/*
 * Serializable holder of four account fields, mobileno, custname, idno and idtype, which are set
 * and read through plain accessors.
 */
package com.talvenix.xzg.bean;

import java.io.Serializable;

/**
 * 账户信息
 */
public class AccountInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so the default one is derived from the class shape and
     * changes when its fields change.
     */
    private String mobileno;
    private String custname;
    private String idno;
    /**
     * An int, so it reads 0 until it is set.
     */
    private int idtype;

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public int getIdtype() {
        return idtype;
    }

    public void setIdtype(int idtype) {
        this.idtype = idtype;
    }
}
