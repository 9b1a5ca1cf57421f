/*
 * Creates plain XStream instances that add only the labeledEnum alias and its converter.
 */
package com.velterio.xstream;

import com.velterio.xstream.converter.XStreamLabeledEnumConverter;
import com.thoughtworks.xstream.XStream;

import org.springframework.core.enums.LabeledEnum;

public class XStreamFactory {

    public static final XStream createXStream(){
        XStream xstream = new XStream();
        xstream.aliasType("labeledEnum", LabeledEnum.class);
        xstream.registerConverter(new XStreamLabeledEnumConverter());
        return xstream;
    }

    /**
     * The flag becomes the converter's valueOf fallback for failed enum lookups; the no-argument
     * method leaves it off.
     */
    public static final XStream createXStream(boolean labeledEnumConverterParm){
        XStream xstream = new XStream();
        xstream.aliasType("labeledEnum", LabeledEnum.class);
        xstream.registerConverter(new XStreamLabeledEnumConverter(labeledEnumConverterParm));
        return xstream;
    }

}
