/*
 * Pairs a count with a list of AudioDetail entries in public, serializable fields; count is stored
 * apart from the list and is not derived from its size.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;
import java.util.List;

public class RankData implements Serializable {

    public int count;

    public List<AudioDetail> data;

}
