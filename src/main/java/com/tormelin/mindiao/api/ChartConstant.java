/*
 * Keeps two boolean flags and a user string on one lazily created shared instance, so any caller
 * using newIntent() reads and writes the same values.
 */
package com.tormelin.mindiao.api;

public class ChartConstant  {
	private boolean ischartUI;
	private String chart_user;
	private boolean ischart;
	private static ChartConstant chartConstant;

	/**
	 * Creates the instance on the first call only; every later call returns that same object, so a
	 * flag set in one place is seen everywhere.
	 */
	public  static ChartConstant newIntent() {
		if (chartConstant == null) {
			chartConstant = new ChartConstant();
			return chartConstant;
		}
		return chartConstant;

	}

	public boolean isIschart() {
		return ischart;
	}

	public void setIschart(boolean ischart) {
		this.ischart = ischart;
	}

	public boolean isIschartUI() {
		return ischartUI;
	}

	public void setIschartUI(boolean ischartUI) {
		this.ischartUI = ischartUI;
	}

	public String getChart_user() {
		return chart_user;
	}

	public void setChart_user(String chart_user) {
		this.chart_user = chart_user;
	}

}
