/*
 * Implements each of the five OnDialogListener callbacks it overrides with an empty body, so it
 * can be passed wherever a listener is required when ended, active, incoming, attribute and
 * inactive dialog events should all be ignored.
 */
package app.dialog;

import com.garritia.bluetooth.entity.DialogAttrEntity;
import com.garritia.bluetooth.listener.OnDialogListener;

public class EmptyDialogListener implements OnDialogListener {

    @Override
    public void dialogEnded(String targetMac) {
    }

    @Override
    public void dialogActive(String targetMac, DialogAttrEntity dialogAttrEntity) {
    }

    @Override
    public void dialogComing(String targetMac) {
    }

    @Override
    public void dialogAttr(String targetMac, DialogAttrEntity dialogAttrEntity) {
    }

    @Override
    public void dialogInActive(String targetMac, String phoneNumber) {
    }
}
