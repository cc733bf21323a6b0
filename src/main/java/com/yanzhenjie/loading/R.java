package com.yanzhenjie.loading;

public final class R {
  public static final class id {
    public static final int loading_tv_message = 2131298702;

    public static final int loading_view = 2131298703;
  }

  public static final class layout {
    public static final int loading_wait_dialog = 2131428805;
  }

  public static final class string {
    public static final int loading_default_messsage = 2131691124;
  }

  public static final class style {
    public static final int loadingDialog = 2131755609;

    public static final int loadingDialog_Loading = 2131755610;
  }
}
