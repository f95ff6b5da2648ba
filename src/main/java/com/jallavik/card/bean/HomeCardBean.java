/*
 * Holds a card's id, image and name, plus a list of SecondCardBean children, with a getter and
 * setter for each field. The constructor takes names before img and does not set list, which stays
 * null until setList is called.
 */
package com.jallavik.card.bean;

import java.util.List;

public class HomeCardBean {

    public int id;
    public String img;
    public String names;

    public HomeCardBean(int id, String names, String img) {
        this.id = id;
        this.names = names;
        this.img = img;
    }

    public List<SecondCardBean> list;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public List<SecondCardBean> getList() {
        return list;
    }

    public String getNames() {
        return names;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setList(List<SecondCardBean> list) {
        this.list = list;
    }

    public void setNames(String names) {
        this.names = names;
    }
}
