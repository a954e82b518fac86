package cn.garnobex.androidcharts.entity;

import java.io.Serializable;

/**
 * 柱型图Entity,如蜡烛图Entity
 */
public interface IStickEntity extends IMeasurable, IHasDate, Serializable {

}
