package com.velterio.xstream;

import com.velterio.xstream.io.xml.PrettyPrintWriter;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * Spring factory of a configured XStream (e.g. for XStreamWireFormat's xstream property). The
 * XStream writes through com.velterio.xstream.io.xml.PrettyPrintWriter; subclasses add their
 * aliases and converters in init.
 */
public class XStreamFactoryBean implements FactoryBean<XStream>, InitializingBean {

	private XStream xstream;

	public void afterPropertiesSet() {
		XStream stream = new XStream(new XppDriver() {
			@Override
			public HierarchicalStreamWriter createWriter(Writer out) {
				return new PrettyPrintWriter(out, getNameCoder());
			}

			@Override
			public HierarchicalStreamWriter createWriter(OutputStream out) {
				return createWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
			}
		});
		init(stream);
		xstream = stream;
	}

	/**
	 * Configures the new XStream. This one lets it read back the classes of the application's own
	 * packages, which XStream otherwise refuses.
	 */
	protected void init(XStream stream) {
		stream.allowTypesByWildcard(new String[] { "com.velterio.**", "com.valrivik.**" });
	}

	public XStream getObject() {
		return xstream;
	}

	public Class<?> getObjectType() {
		return XStream.class;
	}

	public boolean isSingleton() {
		return true;
	}
}
