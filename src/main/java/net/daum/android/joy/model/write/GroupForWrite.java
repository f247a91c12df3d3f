/*
 * Carries a group's name, registration time, image and new-action flag, and validates only the
 * name.
 */
package net.daum.android.joy.model.write;

import java.util.Date;

import net.daum.android.joy.model.Identifiable;
import net.daum.android.joy.model.ValidateErrors;
import net.daum.android.joy.model.Validating;

public class GroupForWrite extends Identifiable implements Validating {

    private static final long serialVersionUID = 47175883245417290L;

    public String name;
    public Date regdttm;
    public JoyImage image;
    public Boolean hasNewAction;

    @Override
    public ValidateErrors validate() {
        ValidateErrors e = new ValidateErrors();
        // The name must be 1 to 40 characters long. Both checks run, and each reports under the
        // same group.name key.
        e.checkMaxLength(name, 40, "group.name");
        e.checkMinLength(name, 1, "group.name");
        return e;
    }

}
