/*
 * SAX handler that builds the province tree during parsing. Each province element is appended to
 * dataList, each city to the last province opened, and each district to the last city opened, so
 * the lists follow document order. Elements with other names fall through the switch and are
 * ignored.
 */
package com.valrerel.chintmall.common;

import android.content.Context;

import com.valrerel.chintmall.model.Province;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads assets/citys.xml: province elements holding city elements holding district elements,
 * each with id and name attributes.
 */
public class XmlParserHandler extends DefaultHandler {

    private List<Province> dataList = new ArrayList<>();
    private Province province;
    private Province.City city;

    public XmlParserHandler(Context context) {
    }

    public List<Province> getDataList() {
        return dataList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // A missing id becomes 0, while a non-numeric id throws NumberFormatException out of the
        // parse.
        int id = attributes.getValue("id") == null ? 0 : Integer.parseInt(attributes.getValue("id"));
        String name = attributes.getValue("name");
        switch (qName) {
            case "province":
                province = new Province(id, name);
                dataList.add(province);
                break;
            case "city":
                city = new Province.City(id, name);
                // A province element must have opened first, and likewise a city before any
                // district; otherwise the field is null here.
                province.getCities().add(city);
                break;
            case "district":
                city.getDistricts().add(new Province.District(id, name));
                break;
        }
    }
}
