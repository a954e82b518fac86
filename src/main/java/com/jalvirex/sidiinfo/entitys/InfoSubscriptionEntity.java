/*
 * Serializable bean of six string fields with a fixed serialVersionUID of 1, so adding fields
 * later keeps stored copies readable. The probation term and its unit are separate strings, so a
 * duration has to be read from both together. The numeric term must be parsed by the caller.
 */
package com.jalvirex.sidiinfo.entitys;

import java.io.Serializable;

public class InfoSubscriptionEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String product_name;
	private String product_id;
	/**
	 * Paired with probation_term_unit, and both must be set for the term to mean anything.
	 */
	private String probation_term;
	private String probation_term_unit;
	private String create_date;
	private String title;

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProbation_term() {
		return probation_term;
	}

	public void setProbation_term(String probation_term) {
		this.probation_term = probation_term;
	}

	public String getProbation_term_unit() {
		return probation_term_unit;
	}

	public void setProbation_term_unit(String probation_term_unit) {
		this.probation_term_unit = probation_term_unit;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
