package com.lorranix.common.ui;

public final class R {

  public static final class color {
    public static int colorPrimary = 2131099679;

    public static int colorSecondary = 2131099684;

    public static int colorSurface = 2131099685;

    public static int colorOnSurface = 2131099686;

    public static int colorDivider = 2131099687;

    public static int colorError = 2131099693;

    public static int f = 0;
  }

  public static final class dimen {
    public static int marginDefault = 2131166315;
  }

  public static final class drawable {
    public static int drawableLogo = 2131231213;

    public static int drawableAvatarPlaceholder = 2131231712;

    public static int drawableArrow = 2131231729;

    public static int drawableBackground = 2131231941;
  }

  public static final class integer {
  }

  public static final class layout {
    public static int homeMenuAvatarView = 2131558555;

    public static int homeMenuUserView = 2131558556;
  }

  public static final class string {
    public static int stringResource1 = 2132017242;

    public static int stringResource2 = 2132017407;

    public static int stringResource3 = 2132017457;

    public static int stringResource4 = 2132017465;

    public static int stringResource5 = 2132017466;

    public static int stringResource6 = 2132017506;

    public static int stringResource7 = 2132017622;

    public static int stringResource8 = 2132017889;

    public static int stringResource9 = 2132017908;

    public static int profileNamePlaceholder = 0;

    public static int profileTitle = 0;

    public static int home_user_account_id = 0;

    public static int a = 0;

    public static int e = 0;

    public static int f = 0;

    public static int tariff = 0;
  }

  public static final class plurals {
    public static int pluralsItemCount = 2131886082;
  }

  public static final class id {
    public static int titleId = 2131361892;

    public static int avatarId = 2131361971;

    public static int avatarImageId = 2131361972;

    public static int nameTextId = 2131361973;

    public static int barrierId = 2131361990;

    public static int subtitleId = 2131362359;

    public static int balanceId = 2131362532;

    public static int groupId = 2131362551;

    public static int phoneId = 2131363109;

    public static int emailId = 2131363110;

    public static int loginId = 2131363111;

    public static int logoId = 2131363112;

    public static int statusId = 2131363113;

    public static int actionId = 2131363114;

    public static int footerId = 2131363589;

    public static int footerSecondaryId = 2131363590;
  }

  public static final class style {
  }

  public static final class font {
    public static int fontRegular = 2131296263;
  }
}
