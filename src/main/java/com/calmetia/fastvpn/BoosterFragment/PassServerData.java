/*
 * Callback through which the server list fragments report a tapped country.
 */
package com.calmetia.fastvpn.BoosterFragment;

import com.anchorfree.partner.api.data.Country;

public interface PassServerData {
    void getSelectedServer(Country country);

}
