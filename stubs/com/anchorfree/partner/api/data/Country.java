// Stand-in for the VPN backend's country record (a partner SDK that no registry here serves): it
// holds the country code of a server location.
package com.anchorfree.partner.api.data;

public class Country {
    private final String country;

    public Country(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
