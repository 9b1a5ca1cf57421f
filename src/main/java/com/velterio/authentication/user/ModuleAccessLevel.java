/*
 * Fixed set of module access levels, each a code and label pair; the codes F, R and N match the
 * string constants used by UserModuleAccess, and the private constructor keeps new levels from
 * being created outside this class.
 */
package com.velterio.authentication.user;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class ModuleAccessLevel extends StringCodedLabeledEnumImpl {

    public static ModuleAccessLevel FULL_ACCESS = new ModuleAccessLevel("F", "FULL_ACCESS");
    public static ModuleAccessLevel READ_ACCESS = new ModuleAccessLevel("R", "Submit READ_ACCESS");
    public static ModuleAccessLevel NO_ACCESS = new ModuleAccessLevel("N", "NO_ACCESS");

    private ModuleAccessLevel(String code, String label) {
        super(code, label);
    }

}
