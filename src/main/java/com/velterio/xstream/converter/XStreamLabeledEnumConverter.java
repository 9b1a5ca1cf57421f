/*
 * Writes a Spring LabeledEnum as its code in element text, with the enum's type name in an
 * enumClass attribute. Reading finds the constant of that type whose code prints the same as the
 * text, using StaticLabeledEnumResolver. If that lookup fails and the flag is on, the type's
 * static valueOf(String) is tried instead. Unknown or non-enum classes, blank codes and failed
 * lookups without a usable valueOf give null rather than an exception.
 */
package com.velterio.xstream.converter;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;

import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class XStreamLabeledEnumConverter implements Converter {

    /**
     * Consulted only after the resolver throws IllegalArgumentException, and only once the enum
     * type is known.
     */
    private boolean invokeValueOfOnLookUpFailure = false;

    public XStreamLabeledEnumConverter() {
        this(false);
    }

    public XStreamLabeledEnumConverter(boolean createInstanceOnLookUpFailure) {
        this.invokeValueOfOnLookUpFailure = createInstanceOnLookUpFailure;
    }

    public boolean canConvert(Class clazz) {
        return LabeledEnum.class.isAssignableFrom(clazz);
    }

    public void marshal(Object source, HierarchicalStreamWriter writer,
                        MarshallingContext context) {
        LabeledEnum le = (LabeledEnum) source;
        // The enum's type name is written, so unmarshal can load that type directly.
        writer.addAttribute("enumClass", le.getType().getName());
        writer.setValue(le.getCode().toString());
    }

    public Object unmarshal(HierarchicalStreamReader reader,
                            UnmarshallingContext context) {

        Class type = null;
        try {

            String enumClassName = reader.getAttribute("enumClass");

            // Without the attribute, the type XStream expects at this spot is used as the enum
            // class.
            if (enumClassName == null) {
                Class requiredType = context.getRequiredType();
                enumClassName = requiredType.getName();
            }

            // Loaded without running static initialisers, through this converter's class loader.
            Class enumClass = Class.forName(enumClassName, false,
                    XStreamLabeledEnumConverter.class.getClassLoader());
            if (!LabeledEnum.class.isAssignableFrom(enumClass)) {
                return null;
            }
            type = enumClass;

            String code = reader.getValue();
            if (!StringUtils.hasText(code)) {
                return null;
            }

            Set labeledEnumSet = StaticLabeledEnumResolver.instance()
                    .getLabeledEnumSet(type);
            // Compares text forms, so a numeric code such as a Short 3 matches the text "3".
            for (Iterator it = labeledEnumSet.iterator(); it.hasNext();) {
                LabeledEnum le = (LabeledEnum) it.next();
                if (ObjectUtils.nullSafeEquals(code, le.getCode().toString())) {
                    return le;
                }
            }
            // Reached only when no code matched; Spring's resolver throws IllegalArgumentException
            // for an unknown code, and the handler below catches it.
            return StaticLabeledEnumResolver.instance().getLabeledEnumByCode(
                    type, code);
        } catch (ClassNotFoundException e) {
            // A missing class is printed to standard error and read as null.
            e.printStackTrace();
            return null;
        } catch (IllegalArgumentException e) {
            Method m;
            Object o = null;
            try {
                if (invokeValueOfOnLookUpFailure && type != null) {

                    m = type.getMethod("valueOf",
                            new Class[] { java.lang.String.class });

                    // For a static valueOf the receiver argument is ignored; its result is
                    // returned as is, whatever its type.
                    o = m.invoke(type, reader.getValue());
                } else {
                    // Rethrowing inside the try sends the exception to the catch below, so with
                    // the flag off or no known type the result is null.
                    throw e;
                }

            } catch (Exception ex) {
                return null;
            }

            return o;
        }
    }
}
