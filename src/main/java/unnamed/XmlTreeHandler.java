/*
 * Forwards SAX parse events to an XmlBuilder: document start, element start and end, character
 * data, and processing-instruction data. Character data is copied into a String over the given
 * range.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlTreeHandler extends DefaultHandler2 {
  public final XmlBuilder builder;

  public XmlTreeHandler(XmlBuilder xmlBuilder) {
    builder = xmlBuilder;
  }

  @Override
  public final void endDocument() {
  }

  @Override
  public final void startDocument() {
    builder.onStartDocument();
  }

  @Override
  public final void startElement(String namespaceURI, String localName, String qName, Attributes attributes) throws XmlParseException {
    builder.onStartElement(namespaceURI, localName, qName, attributes);
  }

  @Override
  public final void endElement(String uri, String localName, String qName) {
    builder.onEndElement(uri, localName, qName);
  }

  @Override
  public final void characters(char[] ch, int start, int length) throws XmlParseException {
    // SAX may split one text run across several calls, so the builder can receive a single run in
    // pieces.
    builder.onCharacters(new String(ch, start, length));
  }

  @Override
  public final void processingInstruction(String target, String data) {
    // Processing instructions go to a static XmlBuilder method, which receives only their data and
    // not their target.
    XmlBuilder.onProcessingInstruction(new ProcessingInstructionData(data));
    target.equals("xml-stylesheet");
  }
}
