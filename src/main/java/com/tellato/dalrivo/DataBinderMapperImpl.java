/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding object,
 * and answers the reverse lookups of tag string to layout id and BR field id to property name. A
 * binding request goes through two steps: INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a
 * dense internal number from 1 to 182, then getDataBinder picks one of four createBindingForIds
 * helpers by block of 50. The chosen helper checks that the root view's tag names the expected
 * layout before it constructs the binding. All lookup tables are static and are filled by static
 * initializers before any method reads them. The four numbered tables must agree with one another.
 */
package com.tellato.dalrivo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.BR;
import com.tellato.claro.android.R;

import app.databinding.AboutBinding;
import app.databinding.ActivityEnterSncodeBinding;
import app.databinding.ActivityParentLockBinding;
import app.databinding.ActivitySetWirelessBinding;
import app.databinding.MeshOnlineBinding;
import app.databinding.AddListBinding;
import app.databinding.AddRouterGuideBinding;
import app.databinding.BackTitleBarBinding;
import app.databinding.BackupRestoreBinding;
import app.databinding.BannerButtonsBinding;
import app.databinding.BlockUrlBinding;
import app.databinding.CardItemBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.ChartBinding;
import app.databinding.ChartTabBinding;
import app.databinding.ConnectModeBinding;
import app.databinding.ConnectedDeviceBinding;
import app.databinding.CycleScheduleBinding;
import app.databinding.DataInitBinding2;
import app.databinding.DataInitListBindingImpl;
import app.databinding.DataInitRecyclerBinding;
import app.databinding.DdnsSettingsBinding;
import app.databinding.DeleteItemBindingImpl;
import app.databinding.DeviceDetailBinding2;
import app.databinding.DeviceInfoBindingImpl;
import app.databinding.DeviceItemBinding;
import app.databinding.DeviceItemBinding2;
import app.databinding.DeviceItemBinding3;
import app.databinding.DeviceItemBinding4;
import app.databinding.DeviceItemBinding5;
import app.databinding.DeviceItemBindingImpl;
import app.databinding.DeviceListBinding;
import app.databinding.DeviceListBinding3;
import app.databinding.DeviceListBinding6;
import app.databinding.DeviceTopologyItemBinding;
import app.databinding.DeviceUnbindBinding;
import app.databinding.DhcpSettingBinding;
import app.databinding.DhcpSettingsBinding;
import app.databinding.DmzBinding;
import app.databinding.DnsSettingBinding;
import app.databinding.EmailRegisterBinding;
import app.databinding.ErrorPageBinding;
import app.databinding.FilterBinding;
import app.databinding.FilterListBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.FragmentContainerBinding2;
import app.databinding.FragmentContainerBinding3;
import app.databinding.FunctionItemBinding2;
import app.databinding.HomeBinding;
import app.databinding.HomeRouterBinding2;
import app.databinding.ImageTitleButtonBinding;
import app.databinding.InputBinding;
import app.databinding.InputListBinding;
import app.databinding.InputNameBinding;
import app.databinding.InputNameBinding2;
import app.databinding.InternetSettingBinding;
import app.databinding.IntroPageBinding;
import app.databinding.IpAddressBinding;
import app.databinding.IpSettingBinding;
import app.databinding.IpSettingsBinding;
import app.databinding.Ipv6SettingsBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemCardBinding2;
import app.databinding.KeywordSearchBinding;
import app.databinding.LineChartBinding;
import app.databinding.LineChartBinding2;
import app.databinding.LocationEditBindingImpl;
import app.databinding.LogItemBinding;
import app.databinding.LoginActivityBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginBinding4;
import app.databinding.LoginBinding5;
import app.databinding.LoginBinding8;
import app.databinding.LoginFormBindingImpl;
import app.databinding.LoginModeBinding;
import app.databinding.MacAddressBinding;
import app.databinding.MacIpSettingsBinding;
import app.databinding.MainMenuBinding;
import app.databinding.MenuItemBinding;
import app.databinding.MqttSettingsBinding;
import app.databinding.MtuBinding;
import app.databinding.NatSettingBinding;
import app.databinding.NetworkInfoBinding;
import app.databinding.NetworkSettingBinding;
import app.databinding.NextButtonBinding;
import app.databinding.NoRouterBinding;
import app.databinding.ParentalControlBinding;
import app.databinding.PasswordFormBinding;
import app.databinding.PermissionWelcomeBinding;
import app.databinding.PieChartBinding2;
import app.databinding.PieChartBinding4;
import app.databinding.PingBinding;
import app.databinding.PingBinding2;
import app.databinding.PlainRootBinding;
import app.databinding.PortForwardBinding;
import app.databinding.PortMappingBinding;
import app.databinding.PppoeBinding;
import app.databinding.PppoeSettingsBinding;
import app.databinding.PullListBinding;
import app.databinding.PullUpRecyclerBinding;
import app.databinding.RebootBinding;
import app.databinding.RebootSettingBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerBinding4;
import app.databinding.RecyclerBinding5;
import app.databinding.RecyclerBinding7;
import app.databinding.RecyclerBinding9;
import app.databinding.RecyclerDataInitBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.RecyclerPageBinding2;
import app.databinding.RecyclerPageBinding3;
import app.databinding.RecyclerRootBinding;
import app.databinding.RecyclerTitleBinding;
import app.databinding.RecyclerTitleBinding2;
import app.databinding.RegisterBinding;
import app.databinding.RegisterBindingImpl;
import app.databinding.RestoreBinding;
import app.databinding.RouterDetailBinding;
import app.databinding.RouterDetailBinding2;
import app.databinding.RouterDetailBinding3;
import app.databinding.RouterDetailBinding4;
import app.databinding.RouterDetailBinding5;
import app.databinding.RouterFunctionItemBinding;
import app.databinding.RouterInfoBinding;
import app.databinding.RouterInfoBinding2;
import app.databinding.RouterListBinding;
import app.databinding.RouterListBinding2;
import app.databinding.RouterSummaryBinding;
import app.databinding.RouterTopologyBinding2;
import app.databinding.RouterTopologyBinding3;
import app.databinding.RouterTypeBinding;
import app.databinding.SaveListBinding;
import app.databinding.ScannerBinding;
import app.databinding.ScheduleTaskBinding;
import app.databinding.ScheduleTimeBinding;
import app.databinding.SettingsMenuBinding;
import app.databinding.SlaveRouterItemBinding;
import app.databinding.SpeedChartBinding;
import app.databinding.SpeedChartBinding2;
import app.databinding.SpeedLimitBinding;
import app.databinding.SpinnerFragmentBinding;
import app.databinding.StaticIpBinding;
import app.databinding.StaticIpSettingBinding;
import app.databinding.StaticIpSettingBinding2;
import app.databinding.StatusBinding;
import app.databinding.TabsBinding;
import app.databinding.TabsBinding2;
import app.databinding.TaskEditBinding;
import app.databinding.TaskListBinding;
import app.databinding.TaskListBinding2;
import app.databinding.TextOnlyBinding;
import app.databinding.TimeStatusItemBinding;
import app.databinding.TimeZoneBinding;
import app.databinding.TimeZoneBinding2;
import app.databinding.TimingDisconnectBinding2;
import app.databinding.TimingOffItemBinding;
import app.databinding.TitleBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.ToolbarNextBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.ToolbarSwitchBinding;
import app.databinding.TopologyBinding2;
import app.databinding.TopologyBindingImpl;
import app.databinding.TrafficChartBinding;
import app.databinding.TrafficChartBinding2;
import app.databinding.TwoListBinding2;
import app.databinding.TwoPointFourBinding;
import app.databinding.UpdateBinding;
import app.databinding.UpgradeBinding;
import app.databinding.VersionUpdateBinding;
import app.databinding.VpnSettingsBinding;
import app.databinding.WanSettingsBinding;
import app.databinding.WanTypeBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebsiteLimitBinding;
import app.databinding.WeekdayBinding;
import app.databinding.WifiFrequencyBinding;
import app.databinding.WifiSettingBinding2;
import app.databinding.WifiSettingsBinding;
import app.databinding.WifiSettingsBinding2;
import app.databinding.WifiSettingsBinding3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts of this module. It keeps no instance state, so any number of instances
 * behave the same and read the same static tables. getDataBinder gives a binding only for the
 * layout ids put into INTERNAL_LAYOUT_ID_LOOKUP below, and returns null for any other id.
 * collectDependencies names the further mappers whose layouts are handled elsewhere, so a caller
 * that needs a layout from another library must also consult those mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 182, one for each layout handled here, in the
   * alphabetical order of the layout names. Zero is never used as an internal id because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as "not our
   * layout". The helper chosen for a layout depends only on this number: (id - 1) / 50 gives the
   * block. Changing a value can move a layout into a helper that has no case for it, so that
   * layout would then get null.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDDEVICE = 2;

  private static final int LAYOUT_ACTIVITYADDNODEDEVICE = 3;

  private static final int LAYOUT_ACTIVITYADDNODEDEVICECHOOSE = 4;

  private static final int LAYOUT_ACTIVITYCOMMONTYPESELECT = 5;

  private static final int LAYOUT_ACTIVITYCOMPLETESETTING = 6;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 8;

  private static final int LAYOUT_ACTIVITYDEVICELOGIN = 9;

  private static final int LAYOUT_ACTIVITYDEVICESMANAGEMENT = 10;

  private static final int LAYOUT_ACTIVITYDHCPV6RESERVATION = 11;

  private static final int LAYOUT_ACTIVITYDHCPV6RESERVATIONEDIT = 12;

  private static final int LAYOUT_ACTIVITYDHCPV6SETTING = 13;

  private static final int LAYOUT_ACTIVITYENTERSNCODE = 14;

  private static final int LAYOUT_ACTIVITYFACTORYRESTORE = 15;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE = 16;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 17;

  private static final int LAYOUT_ACTIVITYGUESTNETWORK = 18;

  private static final int LAYOUT_ACTIVITYHOME = 19;

  private static final int LAYOUT_ACTIVITYINTERNETSETTING = 20;

  private static final int LAYOUT_ACTIVITYLANSET = 21;

  private static final int LAYOUT_ACTIVITYLOCALLOGIN = 22;

  private static final int LAYOUT_ACTIVITYMESHDEVICEDETAIL = 23;

  private static final int LAYOUT_ACTIVITYMESHDEVICEMOREDETAIL = 24;

  private static final int LAYOUT_ACTIVITYMESHDEVICERENAME = 25;

  private static final int LAYOUT_ACTIVITYMESHLIST = 26;

  private static final int LAYOUT_ACTIVITYPARENTLOCK = 27;

  private static final int LAYOUT_ACTIVITYPARENTLOCKDEVICELIST = 28;

  private static final int LAYOUT_ACTIVITYPARENTLOCKSETTINGDEVICE = 29;

  private static final int LAYOUT_ACTIVITYPARENTALCONTROLLIST = 30;

  private static final int LAYOUT_ACTIVITYPING = 31;

  private static final int LAYOUT_ACTIVITYPORTFORWARDING = 32;

  private static final int LAYOUT_ACTIVITYPORTFORWARDINGDETAIL = 33;

  private static final int LAYOUT_ACTIVITYPORTFORWARDINGDEVICELIST = 34;

  private static final int LAYOUT_ACTIVITYPPPOEACTIVITY = 35;

  private static final int LAYOUT_ACTIVITYQUICKSETUP = 36;

  private static final int LAYOUT_ACTIVITYREGISTER = 37;

  private static final int LAYOUT_ACTIVITYREMOTELOGIN = 38;

  private static final int LAYOUT_ACTIVITYSCANCODE = 39;

  private static final int LAYOUT_ACTIVITYSETWIRELESS = 40;

  private static final int LAYOUT_ACTIVITYSTATICIPACTIVITY = 41;

  private static final int LAYOUT_ACTIVITYSYSTEMLOG = 42;

  private static final int LAYOUT_ACTIVITYTIMEREBOOT = 43;

  private static final int LAYOUT_ACTIVITYTIMEZONE = 44;

  private static final int LAYOUT_ACTIVITYUPNP = 45;

  private static final int LAYOUT_ACTIVITYWANCONNECTIONSETUP = 46;

  private static final int LAYOUT_ACTIVITYWIRELESSSETTING = 47;

  private static final int LAYOUT_ACTIVITYWIRELESSSETTINGPARAMS = 48;

  /**
   * Numbers 1 to 48 are the activity_ layouts. The dialog_, fragment_, include_, item_ and ui_
   * groups follow in that order. Because the numbering follows the names, adding a layout in the
   * middle of the alphabet shifts every later constant by one.
   */
  private static final int LAYOUT_DIALOGADDBLOCKURL = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so this layout is the final case handled by
   * createBindingForIds1To50.
   */
  private static final int LAYOUT_FRAGMENTHOME = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so fragment_setting is dispatched to
   * createBindingForIds51To100, even though fragment_home just before it goes to the first helper.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 51;

  private static final int LAYOUT_INCLUDECONNECTIONPPPOE = 52;

  private static final int LAYOUT_INCLUDECONNECTIONSTATICIP = 53;

  private static final int LAYOUT_INCLUDECONNECTIONWAN6 = 54;

  private static final int LAYOUT_INCLUDETITLEBAR = 55;

  private static final int LAYOUT_INCLUDETOOLBAR = 56;

  private static final int LAYOUT_ITEMBACKUPLIST = 57;

  private static final int LAYOUT_ITEMBLACKDEVICELIST = 58;

  private static final int LAYOUT_ITEMCONNECTIONDEVICE = 59;

  private static final int LAYOUT_ITEMDEVICELIST = 60;

  private static final int LAYOUT_ITEMDEVICEMANAGEMENT = 61;

  private static final int LAYOUT_ITEMDHCPRESERVATION = 62;

  private static final int LAYOUT_ITEMDHCPV6 = 63;

  private static final int LAYOUT_ITEMFILTERFILED = 64;

  private static final int LAYOUT_ITEMMAINMENU = 65;

  private static final int LAYOUT_ITEMMESSAGEDATEHEADER = 66;

  private static final int LAYOUT_ITEMMESSAGELOGINLOG = 67;

  private static final int LAYOUT_ITEMNODEDEVICE = 68;

  private static final int LAYOUT_ITEMROUTERADVANCEFUNCTIONLIST = 69;

  private static final int LAYOUT_ITEMROUTERLIST = 70;

  private static final int LAYOUT_ITEMSLAVETIMINGDISCONNECT = 71;

  private static final int LAYOUT_ITEMSYSTEMLOG = 72;

  private static final int LAYOUT_ITEMTOOLS = 73;

  private static final int LAYOUT_ITEMTOPOLOGYDEVICE = 74;

  private static final int LAYOUT_ITEMTOPOLOGYROUTERINFO = 75;

  private static final int LAYOUT_ITEMVIRTUALSERVERS = 76;

  private static final int LAYOUT_ITEMWIFITIMINGOFFTASK = 77;

  /**
   * The ui_ group starts here and takes the remaining 105 ids, 78 through 182. It spans the
   * second, third and fourth helpers, so most insertions or removals among ui_ layouts change
   * which helper owns some of its members.
   */
  private static final int LAYOUT_UIADDROUTER = 78;

  private static final int LAYOUT_UIBASEEDITTEXT = 79;

  private static final int LAYOUT_UICOMMONINPUT = 80;

  private static final int LAYOUT_UIDEVICEINFO = 81;

  private static final int LAYOUT_UIDEVICESETTING = 82;

  private static final int LAYOUT_UIFORGETPASSWORD = 83;

  private static final int LAYOUT_UIGUIDE = 84;

  private static final int LAYOUT_UILOCALLOGIN = 85;

  private static final int LAYOUT_UILOGIN = 86;

  private static final int LAYOUT_UIMACINFOCPU = 87;

  private static final int LAYOUT_UIMACINFODETAIL = 88;

  private static final int LAYOUT_UIMACINFOFLOW = 89;

  private static final int LAYOUT_UIMACINFOMEMORY = 90;

  private static final int LAYOUT_UIMACINFORATE = 91;

  private static final int LAYOUT_UIMACINFOREPORTCPUTEMPERATURE = 92;

  private static final int LAYOUT_UIMACINFOREPORTCPUUSAGE = 93;

  private static final int LAYOUT_UIMACINFOREPORTFLOW = 94;

  private static final int LAYOUT_UIMACINFOREPORTMEMORYUSAGE = 95;

  private static final int LAYOUT_UIMACINFOREPORTRATE = 96;

  private static final int LAYOUT_UIMACSETTINGLOCATION = 97;

  private static final int LAYOUT_UIMACSETTINGSPEEDLIMIT = 98;

  private static final int LAYOUT_UIMACSETTINGTIMINGDISCONNECT = 99;

  /**
   * Last id of the second block, since (100 - 1) / 50 = 1. The website-filter binding is the final
   * case in createBindingForIds51To100.
   */
  private static final int LAYOUT_UIMACSETTINGWEBSITEFILTERSETTING = 100;

  /**
   * First id of the third block: (101 - 1) / 50 = 2 selects createBindingForIds101To150.
   */
  private static final int LAYOUT_UIMAIN = 101;

  private static final int LAYOUT_UIMAINHOME = 102;

  private static final int LAYOUT_UIMAINMANAGE = 103;

  private static final int LAYOUT_UIMAINMANAGEBACKDEVICELIST = 104;

  private static final int LAYOUT_UIMAINMANAGEDEVICELIST = 105;

  private static final int LAYOUT_UIMAINMANAGEGUESTDEVICELIST = 106;

  private static final int LAYOUT_UIMAINMANAGEHOSTDEVICELIST = 107;

  private static final int LAYOUT_UIMAINMANAGEROUTERLIST = 108;

  private static final int LAYOUT_UIMAINMESSAGE = 109;

  private static final int LAYOUT_UIMAINMESSAGELISTROUTERRECORDS = 110;

  private static final int LAYOUT_UIMAINTOOLS = 111;

  private static final int LAYOUT_UIMASTERADVANCEADDDHCPRESERVATION = 112;

  private static final int LAYOUT_UIMASTERADVANCEADDVIRTUALSERVERS = 113;

  private static final int LAYOUT_UIMASTERADVANCEDDNSSETTING = 114;

  private static final int LAYOUT_UIMASTERADVANCEDHCPRESERVATION = 115;

  private static final int LAYOUT_UIMASTERADVANCEDHCPSETTING = 116;

  private static final int LAYOUT_UIMASTERADVANCEDMZHOST = 117;

  private static final int LAYOUT_UIMASTERADVANCEFIRMWAREUPGRADE = 118;

  private static final int LAYOUT_UIMASTERADVANCEHARDWARENAT = 119;

  private static final int LAYOUT_UIMASTERADVANCEL2TPCLIENT = 120;

  private static final int LAYOUT_UIMASTERADVANCELANSETTING = 121;

  private static final int LAYOUT_UIMASTERADVANCELOGINMANAGEMENT = 122;

  private static final int LAYOUT_UIMASTERADVANCEPING = 123;

  private static final int LAYOUT_UIMASTERADVANCESETTING = 124;

  private static final int LAYOUT_UIMASTERADVANCESYSTEMLOG = 125;

  private static final int LAYOUT_UIMASTERADVANCETIMINGREBOOT = 126;

  private static final int LAYOUT_UIMASTERADVANCEVIRTUALSERVERS = 127;

  private static final int LAYOUT_UIMASTERBACKUP = 128;

  private static final int LAYOUT_UIMASTERGUESTNETWORK = 129;

  private static final int LAYOUT_UIMASTERINFO = 130;

  private static final int LAYOUT_UIMASTERINFOREPORT = 131;

  private static final int LAYOUT_UIMASTERIPV6ADVANCESETTING = 132;

  private static final int LAYOUT_UIMASTERIPV6LANSETTING = 133;

  private static final int LAYOUT_UIMASTERIPV6SETTING = 134;

  private static final int LAYOUT_UIMASTERLOGINROUTERMANAGER = 135;

  private static final int LAYOUT_UIMASTERNETWORKINTERNETADVANCESETTING = 136;

  private static final int LAYOUT_UIMASTERNETWORKSETTING = 137;

  private static final int LAYOUT_UIMASTERNETWORKWIFIADVANCESETTING = 138;

  private static final int LAYOUT_UIMASTERQUICKCOMPLETESETTING = 139;

  private static final int LAYOUT_UIMASTERQUICKCONNECTTHEROUTER = 140;

  private static final int LAYOUT_UIMASTERQUICKINTERNETSETTING = 141;

  private static final int LAYOUT_UIMASTERQUICKIPV6SETTING = 142;

  private static final int LAYOUT_UIMASTERQUICKSETTING = 143;

  private static final int LAYOUT_UIMASTERQUICKTIMEZONESETTING = 144;

  private static final int LAYOUT_UIMASTERQUICKWIFISETTING = 145;

  private static final int LAYOUT_UIMASTERROUTERDEVICETREE = 146;

  private static final int LAYOUT_UIMASTERSELECTROUTER = 147;

  private static final int LAYOUT_UIMASTERSETTING = 148;

  private static final int LAYOUT_UIMASTERWEBSITEFILTERSETTING = 149;

  /**
   * Last id of the third block: (150 - 1) / 50 = 2. The edit screen that follows it alphabetically
   * lands in the fourth helper instead.
   */
  private static final int LAYOUT_UIMASTERWIFITIMINGOFF = 150;

  /**
   * First id of the fourth block: (151 - 1) / 50 = 3, which selects createBindingForIds151To182.
   */
  private static final int LAYOUT_UIMASTERWIFITIMINGOFFEDIT = 151;

  private static final int LAYOUT_UIPICKDAYINWEEK = 152;

  private static final int LAYOUT_UIREGISTER = 153;

  private static final int LAYOUT_UIREMOTELOGIN = 154;

  private static final int LAYOUT_UISLAVEADDCOMPLETEADDSLAVE = 155;

  private static final int LAYOUT_UISLAVEADDPLACESLAVEROUTER = 156;

  private static final int LAYOUT_UISLAVEADDROUTER = 157;

  private static final int LAYOUT_UISLAVEADDSETTINGSLAVEROUTER = 158;

  private static final int LAYOUT_UISLAVEADDTRYAGAINSETTING = 159;

  private static final int LAYOUT_UISLAVEINFO = 160;

  private static final int LAYOUT_UISLAVEROUTERDEVICETREE = 161;

  private static final int LAYOUT_UISLAVESETTING = 162;

  private static final int LAYOUT_UISLAVETIMINGDISCONNECTTASKEDIT = 163;

  private static final int LAYOUT_UISPLASH = 164;

  private static final int LAYOUT_UIUSERINFO = 165;

  private static final int LAYOUT_UIV1FIRMWAREUPGRADE = 166;

  private static final int LAYOUT_UIV2DEVICEDETAIL = 167;

  private static final int LAYOUT_UIV2DEVICEHOME = 168;

  private static final int LAYOUT_UIV2DEVICESETTINGPARENTALCONTROL = 169;

  private static final int LAYOUT_UIV2DEVICESETTINGPARENTALCONTROLBLOCKURLS = 170;

  private static final int LAYOUT_UIV2DEVICESETTINGPARENTALCONTROLTIMEPERIOD = 171;

  private static final int LAYOUT_UIV2MAINBLOCKEDDEVICEMANAGE = 172;

  private static final int LAYOUT_UIV2MAINDEVICEMANAGE = 173;

  private static final int LAYOUT_UIV2MAINHOME = 174;

  private static final int LAYOUT_UIV2MAINHOSTDEVICEMANAGE = 175;

  private static final int LAYOUT_UIV2MAINMANAGE = 176;

  private static final int LAYOUT_UIV2MAINROUTERMANAGE = 177;

  private static final int LAYOUT_UIV2MASTERSETTINGHOME = 178;

  private static final int LAYOUT_UIV2ROUTERDETAIL = 179;

  private static final int LAYOUT_UIV2ROUTERSETTINGPARENTALCONTROLLIST = 180;

  private static final int LAYOUT_UIV2SLAVEROUTERHOME = 181;

  /**
   * Highest internal id. The lookup capacities of 182 below match this count. The last helper's
   * name ends at 182 because nothing is numbered higher, and (182 - 1) / 50 = 3 keeps it in the
   * fourth block.
   */
  private static final int LAYOUT_UIWEB = 182;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The capacity of 182
   * allows one entry for each layout without growing. A key that was never put reads back as 0,
   * which getDataBinder takes as a miss. The field is public and static, so any code in the
   * process reads this same instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(182);

  static {
    // The static initializer runs once, when the class is first initialized, so the table is full
    // before any getDataBinder call can read it. Each put pairs a layout with the constant of the
    // same name. If a pair is missing here, that layout's case in the helpers can never be
    // reached, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_node_device, LAYOUT_ACTIVITYADDNODEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_node_device_choose, LAYOUT_ACTIVITYADDNODEDEVICECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_type_select, LAYOUT_ACTIVITYCOMMONTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_setting, LAYOUT_ACTIVITYCOMPLETESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_login, LAYOUT_ACTIVITYDEVICELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices_management, LAYOUT_ACTIVITYDEVICESMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dhcpv6_reservation, LAYOUT_ACTIVITYDHCPV6RESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dhcpv6_reservation_edit, LAYOUT_ACTIVITYDHCPV6RESERVATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dhcpv6_setting, LAYOUT_ACTIVITYDHCPV6SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_sncode, LAYOUT_ACTIVITYENTERSNCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_factory_restore, LAYOUT_ACTIVITYFACTORYRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_upgrade, LAYOUT_ACTIVITYFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guest_net_work, LAYOUT_ACTIVITYGUESTNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_internet_setting, LAYOUT_ACTIVITYINTERNETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lan_set, LAYOUT_ACTIVITYLANSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_login, LAYOUT_ACTIVITYLOCALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mesh_device_detail, LAYOUT_ACTIVITYMESHDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mesh_device_more_detail, LAYOUT_ACTIVITYMESHDEVICEMOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mesh_device_rename, LAYOUT_ACTIVITYMESHDEVICERENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mesh_list, LAYOUT_ACTIVITYMESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parent_lock, LAYOUT_ACTIVITYPARENTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parent_lock_device_list, LAYOUT_ACTIVITYPARENTLOCKDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parent_lock_setting_device, LAYOUT_ACTIVITYPARENTLOCKSETTINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parental_control_list, LAYOUT_ACTIVITYPARENTALCONTROLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping, LAYOUT_ACTIVITYPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_port_forwarding, LAYOUT_ACTIVITYPORTFORWARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_port_forwarding_detail, LAYOUT_ACTIVITYPORTFORWARDINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_port_forwarding_device_list, LAYOUT_ACTIVITYPORTFORWARDINGDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pppoe_activity, LAYOUT_ACTIVITYPPPOEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_setup, LAYOUT_ACTIVITYQUICKSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_login, LAYOUT_ACTIVITYREMOTELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_wireless, LAYOUT_ACTIVITYSETWIRELESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_static_ipactivity, LAYOUT_ACTIVITYSTATICIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_log, LAYOUT_ACTIVITYSYSTEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_reboot, LAYOUT_ACTIVITYTIMEREBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_zone, LAYOUT_ACTIVITYTIMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upnp, LAYOUT_ACTIVITYUPNP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wan_connection_setup, LAYOUT_ACTIVITYWANCONNECTIONSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wireless_setting, LAYOUT_ACTIVITYWIRELESSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wireless_setting_params, LAYOUT_ACTIVITYWIRELESSSETTINGPARAMS);
    // The only dialog_ layout is number 49, the second-to-last entry of the first block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_block_url, LAYOUT_DIALOGADDBLOCKURL);
    // fragment_home is 50, the last entry routed to the first helper. fragment_setting on the next
    // line is 51 and starts the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_connection_pppoe, LAYOUT_INCLUDECONNECTIONPPPOE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_connection_static_ip, LAYOUT_INCLUDECONNECTIONSTATICIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_connection_wan6, LAYOUT_INCLUDECONNECTIONWAN6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_backup_list, LAYOUT_ITEMBACKUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black_device_list, LAYOUT_ITEMBLACKDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connection_device, LAYOUT_ITEMCONNECTIONDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list, LAYOUT_ITEMDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_management, LAYOUT_ITEMDEVICEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dhcp_reservation, LAYOUT_ITEMDHCPRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dhcp_v6, LAYOUT_ITEMDHCPV6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_filed, LAYOUT_ITEMFILTERFILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_date_header, LAYOUT_ITEMMESSAGEDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_login_log, LAYOUT_ITEMMESSAGELOGINLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node_device, LAYOUT_ITEMNODEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_router_advance_function_list, LAYOUT_ITEMROUTERADVANCEFUNCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_router_list, LAYOUT_ITEMROUTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slave_timing_disconnect, LAYOUT_ITEMSLAVETIMINGDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_log, LAYOUT_ITEMSYSTEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools, LAYOUT_ITEMTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topology_device, LAYOUT_ITEMTOPOLOGYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topology_router_info, LAYOUT_ITEMTOPOLOGYROUTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virtual_servers, LAYOUT_ITEMVIRTUALSERVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_timing_off_task, LAYOUT_ITEMWIFITIMINGOFFTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_add_router, LAYOUT_UIADDROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_base_edittext, LAYOUT_UIBASEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_common_input, LAYOUT_UICOMMONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_device_info, LAYOUT_UIDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_device_setting, LAYOUT_UIDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_forget_password, LAYOUT_UIFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_guide, LAYOUT_UIGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_local_login, LAYOUT_UILOCALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_login, LAYOUT_UILOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_info_cpu, LAYOUT_UIMACINFOCPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_info_detail, LAYOUT_UIMACINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_info_flow, LAYOUT_UIMACINFOFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_info_memory, LAYOUT_UIMACINFOMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_info_rate, LAYOUT_UIMACINFORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_info_report_cpu_temperature, LAYOUT_UIMACINFOREPORTCPUTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_info_report_cpu_usage, LAYOUT_UIMACINFOREPORTCPUUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_info_report_flow, LAYOUT_UIMACINFOREPORTFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_info_report_memory_usage, LAYOUT_UIMACINFOREPORTMEMORYUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_info_report_rate, LAYOUT_UIMACINFOREPORTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_setting_location, LAYOUT_UIMACSETTINGLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_setting_speed_limit, LAYOUT_UIMACSETTINGSPEEDLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_setting_timing_disconnect, LAYOUT_UIMACSETTINGTIMINGDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_mac_setting_website_filter_setting, LAYOUT_UIMACSETTINGWEBSITEFILTERSETTING);
    // ui_main is 101 and opens the third block. The mac_info and mac_setting layouts above it all
    // sit in the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main, LAYOUT_UIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_home, LAYOUT_UIMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_manage, LAYOUT_UIMAINMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_manage_back_device_list, LAYOUT_UIMAINMANAGEBACKDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_manage_device_list, LAYOUT_UIMAINMANAGEDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_manage_guest_device_list, LAYOUT_UIMAINMANAGEGUESTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_manage_host_device_list, LAYOUT_UIMAINMANAGEHOSTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_manage_router_list, LAYOUT_UIMAINMANAGEROUTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_message, LAYOUT_UIMAINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_message_list_router_records, LAYOUT_UIMAINMESSAGELISTROUTERRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_main_tools, LAYOUT_UIMAINTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_add_dhcp_reservation, LAYOUT_UIMASTERADVANCEADDDHCPRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_add_virtual_servers, LAYOUT_UIMASTERADVANCEADDVIRTUALSERVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_ddns_setting, LAYOUT_UIMASTERADVANCEDDNSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_dhcp_reservation, LAYOUT_UIMASTERADVANCEDHCPRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_dhcp_setting, LAYOUT_UIMASTERADVANCEDHCPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_dmz_host, LAYOUT_UIMASTERADVANCEDMZHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_firmware_upgrade, LAYOUT_UIMASTERADVANCEFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_hardware_nat, LAYOUT_UIMASTERADVANCEHARDWARENAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_l2tp_client, LAYOUT_UIMASTERADVANCEL2TPCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_lan_setting, LAYOUT_UIMASTERADVANCELANSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_login_management, LAYOUT_UIMASTERADVANCELOGINMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_ping, LAYOUT_UIMASTERADVANCEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_setting, LAYOUT_UIMASTERADVANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_system_log, LAYOUT_UIMASTERADVANCESYSTEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_timing_reboot, LAYOUT_UIMASTERADVANCETIMINGREBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_advance_virtual_servers, LAYOUT_UIMASTERADVANCEVIRTUALSERVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_backup, LAYOUT_UIMASTERBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_guest_network, LAYOUT_UIMASTERGUESTNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_info, LAYOUT_UIMASTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_info_report, LAYOUT_UIMASTERINFOREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_ipv6_advance_setting, LAYOUT_UIMASTERIPV6ADVANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_ipv6_lan_setting, LAYOUT_UIMASTERIPV6LANSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_ipv6_setting, LAYOUT_UIMASTERIPV6SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_login_router_manager, LAYOUT_UIMASTERLOGINROUTERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_network_internet_advance_setting, LAYOUT_UIMASTERNETWORKINTERNETADVANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_network_setting, LAYOUT_UIMASTERNETWORKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_network_wifi_advance_setting, LAYOUT_UIMASTERNETWORKWIFIADVANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_quick_complete_setting, LAYOUT_UIMASTERQUICKCOMPLETESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_quick_connect_the_router, LAYOUT_UIMASTERQUICKCONNECTTHEROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_quick_internet_setting, LAYOUT_UIMASTERQUICKINTERNETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_quick_ipv6_setting, LAYOUT_UIMASTERQUICKIPV6SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_quick_setting, LAYOUT_UIMASTERQUICKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_quick_time_zone_setting, LAYOUT_UIMASTERQUICKTIMEZONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_quick_wifi_setting, LAYOUT_UIMASTERQUICKWIFISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_router_device_tree, LAYOUT_UIMASTERROUTERDEVICETREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_select_router, LAYOUT_UIMASTERSELECTROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_setting, LAYOUT_UIMASTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_website_filter_setting, LAYOUT_UIMASTERWEBSITEFILTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_wifi_timing_off, LAYOUT_UIMASTERWIFITIMINGOFF);
    // The wifi timing-off edit layout is 151. It falls into the fourth block while the list layout
    // one line above, at 150, stays in the third.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_master_wifi_timing_off_edit, LAYOUT_UIMASTERWIFITIMINGOFFEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_pick_day_in_week, LAYOUT_UIPICKDAYINWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_register, LAYOUT_UIREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_remote_login, LAYOUT_UIREMOTELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slave_add_complete_add_slave, LAYOUT_UISLAVEADDCOMPLETEADDSLAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slave_add_place_slave_router, LAYOUT_UISLAVEADDPLACESLAVEROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slave_add_router, LAYOUT_UISLAVEADDROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slave_add_setting_slave_router, LAYOUT_UISLAVEADDSETTINGSLAVEROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slave_add_try_again_setting, LAYOUT_UISLAVEADDTRYAGAINSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slave_info, LAYOUT_UISLAVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slave_router_device_tree, LAYOUT_UISLAVEROUTERDEVICETREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slave_setting, LAYOUT_UISLAVESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slave_timing_disconnect_task_edit, LAYOUT_UISLAVETIMINGDISCONNECTTASKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_splash, LAYOUT_UISPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_user_info, LAYOUT_UIUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v1_firmware_upgrade, LAYOUT_UIV1FIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_device_detail, LAYOUT_UIV2DEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_device_home, LAYOUT_UIV2DEVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_device_setting_parental_control, LAYOUT_UIV2DEVICESETTINGPARENTALCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_device_setting_parental_control_block_urls, LAYOUT_UIV2DEVICESETTINGPARENTALCONTROLBLOCKURLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_device_setting_parental_control_time_period, LAYOUT_UIV2DEVICESETTINGPARENTALCONTROLTIMEPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_main_blocked_device_manage, LAYOUT_UIV2MAINBLOCKEDDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_main_device_manage, LAYOUT_UIV2MAINDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_main_home, LAYOUT_UIV2MAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_main_host_device_manage, LAYOUT_UIV2MAINHOSTDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_main_manage, LAYOUT_UIV2MAINMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_main_router_manage, LAYOUT_UIV2MAINROUTERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_master_setting_home, LAYOUT_UIV2MASTERSETTINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_router_detail, LAYOUT_UIV2ROUTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_router_setting_parental_control_list, LAYOUT_UIV2ROUTERSETTINGPARENTALCONTROLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_v2_slave_router_home, LAYOUT_UIV2SLAVEROUTERHOME);
    // Last put, internal id 182. After this the table holds 182 pairs, which matches the capacity
    // given at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_web, LAYOUT_UIWEB);
  }

  /**
   * Returns the other mappers that this module relies on. The method builds a new list and new
   * mapper instances on every call, so the caller owns the returned list. The order of the entries
   * follows the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx databinding base adapters library. It covers the library's own
    // bindings and BR ids, which this class does not map.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of a dependency module. Layouts declared in that module get their bindings there, not
    // from the switch statements in this class.
    result.add(new com.lanlelix.android.dev_utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. The result comes in three stages: the
   * resource id is turned into an internal id, the root view must carry a non-null tag, and the
   * helper for the id's block checks the tag and constructs the binding. It returns null for a
   * layout id that is not in the table. It throws when the view has no tag or when the tag names a
   * different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put. Example: R.layout.ui_web
    // yields 182, while a resource id from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The greater-than-zero test filters out misses before any work on the view. A 0 would
    // otherwise give (0 - 1) / 50 = 0 under Java's integer division, which truncates toward zero,
    // and reach the first helper with an id it has no case for.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. A view from another module's
      // layout is not inspected and takes the null path at the end of the method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding, so the method fails
        // at once with a RuntimeException. The helpers' IllegalArgumentException path is for a tag
        // that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50, one helper per block.
      switch((localizedLayoutId-1)/50) {
        // Worked example: internal id 1 (activity_about_us) gives (1 - 1) / 50 = 0 and id 50 gives
        // 49 / 50 = 0, so ids 1 to 50 arrive here.
        case 0: {
          return createBindingForIds1To50(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 give quotients of 50 / 50 = 1 through 99 / 50 = 1. An example is
        // include_toolbar, internal id 56, which gives 55 / 50 = 1.
        case 1: {
          return createBindingForIds51To100(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 give quotient 2. For example ui_master_info, internal id 130, gives 129 /
        // 50 = 2.
        case 2: {
          return createBindingForIds101To150(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 182 give quotient 3. ui_web at 182 gives 181 / 50 = 3. An id of 201 or more
        // would give 4 or more, match no case and fall through to the null return below, but the
        // table holds no such value.
        case 3: {
          return createBindingForIds151To182(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This return is reached only when the layout id is not in the table, because every quotient
    // from 0 to 3 returns the helper's result. A null therefore means this mapper has no binding
    // for the layout, and the caller can try the mappers from collectDependencies.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. It guards against a null or
   * empty array, looks up the internal id, and requires a tag on the first view when the layout is
   * one of ours. For every input it returns null or throws. It never constructs a binding, so none
   * of the 182 layouts here gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard runs before views[0] is read, so a null or empty array gives null and never an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id lookup as in the single-view method, with 0 meaning the layout is not
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first view fails here, with the same message as in the
        // single-view method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every call that does not throw, whether the layout id was found or not.
    return null;
  }

  /**
   * Maps the tag string found on a layout root back to its R.layout id, using TagLookup. Example:
   * "layout/ui_web_0" gives R.layout.ui_web, and that id fed into getDataBinder leads to internal
   * id 182 and a WebViewBinding. An unknown or null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test comes before the map lookup and returns the same 0 that an unknown tag gets,
    // so callers need to handle only one "not found" value.
    if (tag == null) {
      return 0;
    }
    // The first read of TagLookup here initializes that nested class, so its 182 puts run on the
    // first call and not when this outer class loads. A tag that differs by even one character,
    // such as "layout/ui_web_1", gets null.
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    // The null test comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException. A miss therefore becomes 0 and a hit becomes its int resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Constructs the binding for internal ids 1 to 50. The internalId has already been range-checked
   * by getDataBinder, and the tag is non-null when it comes from there. Every case has the same
   * shape: compare the tag with the literal "layout/<layout name>_0" and construct one binding
   * class on a match, or throw IllegalArgumentException naming the layout and the received tag.
   * The method is public and final, so it can also be called directly. Passing an id outside 1 to
   * 50 skips the switch and returns null.
   */
  public final ViewDataBinding createBindingForIds1To50(DataBindingComponent component, View view,
      int internalId, Object object) {
    // The case labels are the compile-time constants above. Since each label is a distinct int, a
    // duplicate or renumbered constant would show up here as a compile error for duplicate labels,
    // or as a case placed in the wrong helper.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The literal is the receiver of equals, so a null tag gives false rather than
        // NullPointerException. A direct caller that passes null therefore gets the
        // IllegalArgumentException below, whereas getDataBinder throws its own RuntimeException
        // first. Comparison is exact: case and suffix both matter.
        if ("layout/activity_about_us_0".equals(object)) {
          return new AboutBinding(component, view);
        }
        // A tag that names any other layout, or the same layout from a different resource folder,
        // reaches this throw. The message carries both the expected layout name and the received
        // tag, which shows which root view was bound to the wrong layout id.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYADDDEVICE: {
        if ("layout/activity_add_device_0".equals(object)) {
          // Binding class names do not follow layout names here: activity_add_device builds
          // MeshOnlineBinding. To find the class behind a layout, follow its case in the helpers
          // and not the class name.
          return new MeshOnlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYADDNODEDEVICE: {
        if ("layout/activity_add_node_device_0".equals(object)) {
          return new AddRouterGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_node_device is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYADDNODEDEVICECHOOSE: {
        if ("layout/activity_add_node_device_choose_0".equals(object)) {
          return new RecyclerPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_node_device_choose is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYCOMMONTYPESELECT: {
        if ("layout/activity_common_type_select_0".equals(object)) {
          return new RouterTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_type_select is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYCOMPLETESETTING: {
        if ("layout/activity_complete_setting_0".equals(object)) {
          return new RebootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_setting is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYDEVICEDETAIL: {
        if ("layout/activity_device_detail_0".equals(object)) {
          // activity_device_detail builds DeviceDetailBinding2. The numeric suffixes on binding
          // classes do not match internal ids or blocks, so they cannot be used to find a case.
          return new DeviceDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYDEVICEINFO: {
        if ("layout/activity_device_info_0".equals(object)) {
          return new ConnectedDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYDEVICELOGIN: {
        if ("layout/activity_device_login_0".equals(object)) {
          return new LoginBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_login is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYDEVICESMANAGEMENT: {
        if ("layout/activity_devices_management_0".equals(object)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devices_management is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYDHCPV6RESERVATION: {
        if ("layout/activity_dhcpv6_reservation_0".equals(object)) {
          return new SaveListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dhcpv6_reservation is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYDHCPV6RESERVATIONEDIT: {
        if ("layout/activity_dhcpv6_reservation_edit_0".equals(object)) {
          return new MacAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dhcpv6_reservation_edit is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYDHCPV6SETTING: {
        if ("layout/activity_dhcpv6_setting_0".equals(object)) {
          return new DhcpSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dhcpv6_setting is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYENTERSNCODE: {
        if ("layout/activity_enter_sncode_0".equals(object)) {
          return new ActivityEnterSncodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_sncode is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYFACTORYRESTORE: {
        if ("layout/activity_factory_restore_0".equals(object)) {
          return new RestoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_factory_restore is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPGRADE: {
        if ("layout/activity_firmware_upgrade_0".equals(object)) {
          return new UpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_upgrade is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(object)) {
          return new PasswordFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYGUESTNETWORK: {
        if ("layout/activity_guest_net_work_0".equals(object)) {
          return new WifiSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guest_net_work is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(object)) {
          return new MainMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYINTERNETSETTING: {
        if ("layout/activity_internet_setting_0".equals(object)) {
          return new WanSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_internet_setting is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYLANSET: {
        if ("layout/activity_lan_set_0".equals(object)) {
          return new IpAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lan_set is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYLOCALLOGIN: {
        if ("layout/activity_local_login_0".equals(object)) {
          return new LoginActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_login is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYMESHDEVICEDETAIL: {
        if ("layout/activity_mesh_device_detail_0".equals(object)) {
          return new StatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mesh_device_detail is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYMESHDEVICEMOREDETAIL: {
        if ("layout/activity_mesh_device_more_detail_0".equals(object)) {
          // One of several cases that construct a class ending in Impl, with the same two-argument
          // constructor as the rest. Every case passes the same component and view and nothing
          // else.
          return new DeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mesh_device_more_detail is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYMESHDEVICERENAME: {
        if ("layout/activity_mesh_device_rename_0".equals(object)) {
          // The rename screen builds LocationEditBindingImpl. The ui_mac_setting_location layout
          // in the second helper builds InputListBinding instead, so similar screens do not share
          // binding types.
          return new LocationEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mesh_device_rename is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYMESHLIST: {
        if ("layout/activity_mesh_list_0".equals(object)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mesh_list is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYPARENTLOCK: {
        if ("layout/activity_parent_lock_0".equals(object)) {
          return new ActivityParentLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parent_lock is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYPARENTLOCKDEVICELIST: {
        if ("layout/activity_parent_lock_device_list_0".equals(object)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parent_lock_device_list is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYPARENTLOCKSETTINGDEVICE: {
        if ("layout/activity_parent_lock_setting_device_0".equals(object)) {
          return new WebsiteLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parent_lock_setting_device is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYPARENTALCONTROLLIST: {
        if ("layout/activity_parental_control_list_0".equals(object)) {
          return new DeviceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parental_control_list is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYPING: {
        if ("layout/activity_ping_0".equals(object)) {
          return new PingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ping is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYPORTFORWARDING: {
        if ("layout/activity_port_forwarding_0".equals(object)) {
          return new ToolbarNextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_port_forwarding is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYPORTFORWARDINGDETAIL: {
        if ("layout/activity_port_forwarding_detail_0".equals(object)) {
          return new PortForwardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_port_forwarding_detail is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYPORTFORWARDINGDEVICELIST: {
        if ("layout/activity_port_forwarding_device_list_0".equals(object)) {
          return new RecyclerDataInitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_port_forwarding_device_list is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYPPPOEACTIVITY: {
        if ("layout/activity_pppoe_activity_0".equals(object)) {
          return new PppoeSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pppoe_activity is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYQUICKSETUP: {
        if ("layout/activity_quick_setup_0".equals(object)) {
          return new NextButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_setup is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(object)) {
          // activity_register builds RegisterBindingImpl, while ui_register in the last helper
          // builds RegisterBinding. The two register layouts give different classes, and a cast on
          // the returned value must use the one for its own layout.
          return new RegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYREMOTELOGIN: {
        if ("layout/activity_remote_login_0".equals(object)) {
          // activity_remote_login builds LoginFormBindingImpl. The separate ui_remote_login layout
          // builds LoginBinding8, so the two remote-login screens also produce different binding
          // types.
          return new LoginFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_login is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYSCANCODE: {
        if ("layout/activity_scan_code_0".equals(object)) {
          return new ScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYSETWIRELESS: {
        if ("layout/activity_set_wireless_0".equals(object)) {
          return new ActivitySetWirelessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_wireless is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYSTATICIPACTIVITY: {
        if ("layout/activity_static_ipactivity_0".equals(object)) {
          return new StaticIpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_static_ipactivity is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYSYSTEMLOG: {
        if ("layout/activity_system_log_0".equals(object)) {
          return new DataInitBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_log is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYTIMEREBOOT: {
        if ("layout/activity_time_reboot_0".equals(object)) {
          return new RebootSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_reboot is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYTIMEZONE: {
        if ("layout/activity_time_zone_0".equals(object)) {
          return new TimeZoneBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_zone is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYUPNP: {
        if ("layout/activity_upnp_0".equals(object)) {
          return new ToolbarSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upnp is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYWANCONNECTIONSETUP: {
        if ("layout/activity_wan_connection_setup_0".equals(object)) {
          return new WanTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wan_connection_setup is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYWIRELESSSETTING: {
        if ("layout/activity_wireless_setting_0".equals(object)) {
          return new TwoPointFourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wireless_setting is invalid. Received: " + object);
      }
      case  LAYOUT_ACTIVITYWIRELESSSETTINGPARAMS: {
        if ("layout/activity_wireless_setting_params_0".equals(object)) {
          return new WifiSettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wireless_setting_params is invalid. Received: " + object);
      }
      case  LAYOUT_DIALOGADDBLOCKURL: {
        if ("layout/dialog_add_block_url_0".equals(object)) {
          return new InputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_block_url is invalid. Received: " + object);
      }
      // Internal id 50 is the final case of this block. Any new layout numbered up to 50 must get
      // its case in this helper, not in the next one.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(object)) {
          return new TopologyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + object);
      }
    }
    // Reached only when internalId matches no case. getDataBinder never causes this for ids in the
    // table, since it sends only 1 to 50 here, but a direct call with, say, 51 ends here with
    // null.
    return null;
  }

  /**
   * Constructs bindings for internal ids 51 to 100, with the same tag-checking pattern as the
   * first helper. This block holds fragment_setting, the include_ and item_ layouts, and the first
   * run of ui_ layouts up to the website-filter setting screen. An id outside 51 to 100 returns
   * null rather than throwing.
   */
  public final ViewDataBinding createBindingForIds51To100(DataBindingComponent component, View view,
      int internalId, Object object) {
    switch(internalId) {
      // First case of the second block, internal id 51. fragment_home, one alphabetical step
      // earlier, is handled by the previous helper.
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(object)) {
          return new SettingsMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + object);
      }
      case  LAYOUT_INCLUDECONNECTIONPPPOE: {
        if ("layout/include_connection_pppoe_0".equals(object)) {
          return new PppoeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_connection_pppoe is invalid. Received: " + object);
      }
      case  LAYOUT_INCLUDECONNECTIONSTATICIP: {
        if ("layout/include_connection_static_ip_0".equals(object)) {
          return new IpSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_connection_static_ip is invalid. Received: " + object);
      }
      case  LAYOUT_INCLUDECONNECTIONWAN6: {
        if ("layout/include_connection_wan6_0".equals(object)) {
          return new ConnectModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_connection_wan6 is invalid. Received: " + object);
      }
      case  LAYOUT_INCLUDETITLEBAR: {
        if ("layout/include_title_bar_0".equals(object)) {
          // The include_title_bar root is bound the same way as a full screen. Include layouts
          // need their own tag and internal id to get a binding from this mapper.
          return new BackTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + object);
      }
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(object)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMBACKUPLIST: {
        if ("layout/item_backup_list_0".equals(object)) {
          return new TimeStatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_backup_list is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMBLACKDEVICELIST: {
        if ("layout/item_black_device_list_0".equals(object)) {
          // Several item layouts use classes that share the DeviceItemBinding stem:
          // item_black_device_list builds DeviceItemBinding2, item_connection_device
          // DeviceItemBinding3, item_topology_device DeviceItemBinding4, item_dhcp_reservation
          // DeviceItemBinding5, item_dhcp_v6 DeviceItemBindingImpl and item_node_device plain
          // DeviceItemBinding. Each is a separate class, so these cannot be swapped when a caller
          // casts the result.
          return new DeviceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_black_device_list is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMCONNECTIONDEVICE: {
        if ("layout/item_connection_device_0".equals(object)) {
          return new DeviceItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connection_device is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMDEVICELIST: {
        if ("layout/item_device_list_0".equals(object)) {
          return new DeviceTopologyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMDEVICEMANAGEMENT: {
        if ("layout/item_device_management_0".equals(object)) {
          return new DeviceUnbindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_management is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMDHCPRESERVATION: {
        if ("layout/item_dhcp_reservation_0".equals(object)) {
          return new DeviceItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dhcp_reservation is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMDHCPV6: {
        if ("layout/item_dhcp_v6_0".equals(object)) {
          return new DeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dhcp_v6 is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMFILTERFILED: {
        if ("layout/item_filter_filed_0".equals(object)) {
          return new KeywordSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_filed is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMMAINMENU: {
        if ("layout/item_main_menu_0".equals(object)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMMESSAGEDATEHEADER: {
        if ("layout/item_message_date_header_0".equals(object)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_date_header is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMMESSAGELOGINLOG: {
        if ("layout/item_message_login_log_0".equals(object)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_login_log is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMNODEDEVICE: {
        if ("layout/item_node_device_0".equals(object)) {
          // Plain DeviceItemBinding belongs to item_node_device and not to item_device_list, which
          // builds DeviceTopologyItemBinding.
          return new DeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_node_device is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMROUTERADVANCEFUNCTIONLIST: {
        if ("layout/item_router_advance_function_list_0".equals(object)) {
          return new RouterFunctionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_router_advance_function_list is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMROUTERLIST: {
        if ("layout/item_router_list_0".equals(object)) {
          return new SlaveRouterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_router_list is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMSLAVETIMINGDISCONNECT: {
        if ("layout/item_slave_timing_disconnect_0".equals(object)) {
          return new TimingDisconnectBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slave_timing_disconnect is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMSYSTEMLOG: {
        if ("layout/item_system_log_0".equals(object)) {
          return new LogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_log is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMTOOLS: {
        if ("layout/item_tools_0".equals(object)) {
          return new FunctionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMTOPOLOGYDEVICE: {
        if ("layout/item_topology_device_0".equals(object)) {
          return new DeviceItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topology_device is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMTOPOLOGYROUTERINFO: {
        if ("layout/item_topology_router_info_0".equals(object)) {
          return new NetworkInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topology_router_info is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMVIRTUALSERVERS: {
        if ("layout/item_virtual_servers_0".equals(object)) {
          return new DeleteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_virtual_servers is invalid. Received: " + object);
      }
      case  LAYOUT_ITEMWIFITIMINGOFFTASK: {
        if ("layout/item_wifi_timing_off_task_0".equals(object)) {
          return new TimingOffItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi_timing_off_task is invalid. Received: " + object);
      }
      case  LAYOUT_UIADDROUTER: {
        if ("layout/ui_add_router_0".equals(object)) {
          return new FragmentContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_add_router is invalid. Received: " + object);
      }
      case  LAYOUT_UIBASEEDITTEXT: {
        if ("layout/ui_base_edittext_0".equals(object)) {
          return new InputNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_base_edittext is invalid. Received: " + object);
      }
      case  LAYOUT_UICOMMONINPUT: {
        if ("layout/ui_common_input_0".equals(object)) {
          return new InputNameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_common_input is invalid. Received: " + object);
      }
      case  LAYOUT_UIDEVICEINFO: {
        if ("layout/ui_device_info_0".equals(object)) {
          return new RouterDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_device_info is invalid. Received: " + object);
      }
      case  LAYOUT_UIDEVICESETTING: {
        if ("layout/ui_device_setting_0".equals(object)) {
          return new RouterDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_device_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIFORGETPASSWORD: {
        if ("layout/ui_forget_password_0".equals(object)) {
          return new EmailRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_forget_password is invalid. Received: " + object);
      }
      case  LAYOUT_UIGUIDE: {
        if ("layout/ui_guide_0".equals(object)) {
          return new PermissionWelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_guide is invalid. Received: " + object);
      }
      case  LAYOUT_UILOCALLOGIN: {
        if ("layout/ui_local_login_0".equals(object)) {
          return new LoginBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_local_login is invalid. Received: " + object);
      }
      case  LAYOUT_UILOGIN: {
        if ("layout/ui_login_0".equals(object)) {
          return new LoginModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_login is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACINFOCPU: {
        if ("layout/ui_mac_info_cpu_0".equals(object)) {
          // The CPU and memory info screens build PieChartBinding2 and PieChartBinding4. The
          // report screens further down build ChartBinding, LineChartBinding, LineChartBinding2,
          // TrafficChartBinding and TrafficChartBinding2, one class for each layout.
          return new PieChartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_info_cpu is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACINFODETAIL: {
        if ("layout/ui_mac_info_detail_0".equals(object)) {
          return new RecyclerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_info_detail is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACINFOFLOW: {
        if ("layout/ui_mac_info_flow_0".equals(object)) {
          return new SpeedChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_info_flow is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACINFOMEMORY: {
        if ("layout/ui_mac_info_memory_0".equals(object)) {
          return new PieChartBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_info_memory is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACINFORATE: {
        if ("layout/ui_mac_info_rate_0".equals(object)) {
          return new SpeedChartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_info_rate is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACINFOREPORTCPUTEMPERATURE: {
        if ("layout/ui_mac_info_report_cpu_temperature_0".equals(object)) {
          return new ChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_info_report_cpu_temperature is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACINFOREPORTCPUUSAGE: {
        if ("layout/ui_mac_info_report_cpu_usage_0".equals(object)) {
          return new LineChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_info_report_cpu_usage is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACINFOREPORTFLOW: {
        if ("layout/ui_mac_info_report_flow_0".equals(object)) {
          return new TrafficChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_info_report_flow is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACINFOREPORTMEMORYUSAGE: {
        if ("layout/ui_mac_info_report_memory_usage_0".equals(object)) {
          return new LineChartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_info_report_memory_usage is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACINFOREPORTRATE: {
        if ("layout/ui_mac_info_report_rate_0".equals(object)) {
          return new TrafficChartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_info_report_rate is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACSETTINGLOCATION: {
        if ("layout/ui_mac_setting_location_0".equals(object)) {
          return new InputListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_setting_location is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACSETTINGSPEEDLIMIT: {
        if ("layout/ui_mac_setting_speed_limit_0".equals(object)) {
          return new SpeedLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_setting_speed_limit is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACSETTINGTIMINGDISCONNECT: {
        if ("layout/ui_mac_setting_timing_disconnect_0".equals(object)) {
          return new TaskListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_setting_timing_disconnect is invalid. Received: " + object);
      }
      case  LAYOUT_UIMACSETTINGWEBSITEFILTERSETTING: {
        if ("layout/ui_mac_setting_website_filter_setting_0".equals(object)) {
          // Internal id 100 is the last case of the second block. The next layout alphabetically,
          // ui_main, is 101 and lives in the third helper.
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_mac_setting_website_filter_setting is invalid. Received: " + object);
      }
    }
    // Reached only for an internalId outside 51 to 100, or one without a case, and returns null
    // without checking the tag.
    return null;
  }

  /**
   * Constructs bindings for internal ids 101 to 150: the ui_main screens and most ui_master
   * screens, ending with the wifi timing-off list. The structure is the same as in the other
   * helpers. A non-matching tag throws, and an id without a case returns null.
   */
  public final ViewDataBinding createBindingForIds101To150(DataBindingComponent component, View view,
      int internalId, Object object) {
    switch(internalId) {
      // First case of the third block, id 101: (101 - 1) / 50 = 2.
      case  LAYOUT_UIMAIN: {
        if ("layout/ui_main_0".equals(object)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main is invalid. Received: " + object);
      }
      case  LAYOUT_UIMAINHOME: {
        if ("layout/ui_main_home_0".equals(object)) {
          return new NoRouterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_home is invalid. Received: " + object);
      }
      case  LAYOUT_UIMAINMANAGE: {
        if ("layout/ui_main_manage_0".equals(object)) {
          return new DeviceListBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_manage is invalid. Received: " + object);
      }
      case  LAYOUT_UIMAINMANAGEBACKDEVICELIST: {
        if ("layout/ui_main_manage_back_device_list_0".equals(object)) {
          return new RecyclerBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_manage_back_device_list is invalid. Received: " + object);
      }
      case  LAYOUT_UIMAINMANAGEDEVICELIST: {
        if ("layout/ui_main_manage_device_list_0".equals(object)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_manage_device_list is invalid. Received: " + object);
      }
      case  LAYOUT_UIMAINMANAGEGUESTDEVICELIST: {
        if ("layout/ui_main_manage_guest_device_list_0".equals(object)) {
          return new PullUpRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_manage_guest_device_list is invalid. Received: " + object);
      }
      case  LAYOUT_UIMAINMANAGEHOSTDEVICELIST: {
        if ("layout/ui_main_manage_host_device_list_0".equals(object)) {
          return new PullListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_manage_host_device_list is invalid. Received: " + object);
      }
      case  LAYOUT_UIMAINMANAGEROUTERLIST: {
        if ("layout/ui_main_manage_router_list_0".equals(object)) {
          return new RecyclerPageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_manage_router_list is invalid. Received: " + object);
      }
      case  LAYOUT_UIMAINMESSAGE: {
        if ("layout/ui_main_message_0".equals(object)) {
          return new ChartTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_message is invalid. Received: " + object);
      }
      case  LAYOUT_UIMAINMESSAGELISTROUTERRECORDS: {
        if ("layout/ui_main_message_list_router_records_0".equals(object)) {
          return new RecyclerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_message_list_router_records is invalid. Received: " + object);
      }
      case  LAYOUT_UIMAINTOOLS: {
        if ("layout/ui_main_tools_0".equals(object)) {
          return new RecyclerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_main_tools is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEADDDHCPRESERVATION: {
        if ("layout/ui_master_advance_add_dhcp_reservation_0".equals(object)) {
          // The add-DHCP-reservation screen builds MacIpSettingsBinding, while the list screen for
          // the same feature builds RecyclerListBinding a few cases later. Add and list screens
          // never share a binding class here.
          return new MacIpSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_add_dhcp_reservation is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEADDVIRTUALSERVERS: {
        if ("layout/ui_master_advance_add_virtual_servers_0".equals(object)) {
          return new PortMappingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_add_virtual_servers is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEDDNSSETTING: {
        if ("layout/ui_master_advance_ddns_setting_0".equals(object)) {
          return new DdnsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_ddns_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEDHCPRESERVATION: {
        if ("layout/ui_master_advance_dhcp_reservation_0".equals(object)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_dhcp_reservation is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEDHCPSETTING: {
        if ("layout/ui_master_advance_dhcp_setting_0".equals(object)) {
          return new DhcpSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_dhcp_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEDMZHOST: {
        if ("layout/ui_master_advance_dmz_host_0".equals(object)) {
          return new DmzBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_dmz_host is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEFIRMWAREUPGRADE: {
        if ("layout/ui_master_advance_firmware_upgrade_0".equals(object)) {
          return new VersionUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_firmware_upgrade is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEHARDWARENAT: {
        if ("layout/ui_master_advance_hardware_nat_0".equals(object)) {
          return new NatSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_hardware_nat is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEL2TPCLIENT: {
        if ("layout/ui_master_advance_l2tp_client_0".equals(object)) {
          return new VpnSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_l2tp_client is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCELANSETTING: {
        if ("layout/ui_master_advance_lan_setting_0".equals(object)) {
          return new IpSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_lan_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCELOGINMANAGEMENT: {
        if ("layout/ui_master_advance_login_management_0".equals(object)) {
          return new ChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_login_management is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEPING: {
        if ("layout/ui_master_advance_ping_0".equals(object)) {
          // ui_master_advance_ping builds PingBinding2, while activity_ping in the first helper
          // builds PingBinding. Two layouts for one feature can give different binding types.
          return new PingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_ping is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCESETTING: {
        if ("layout/ui_master_advance_setting_0".equals(object)) {
          return new RouterInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCESYSTEMLOG: {
        if ("layout/ui_master_advance_system_log_0".equals(object)) {
          return new DataInitRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_system_log is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCETIMINGREBOOT: {
        if ("layout/ui_master_advance_timing_reboot_0".equals(object)) {
          return new CycleScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_timing_reboot is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERADVANCEVIRTUALSERVERS: {
        if ("layout/ui_master_advance_virtual_servers_0".equals(object)) {
          return new AddListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_advance_virtual_servers is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERBACKUP: {
        if ("layout/ui_master_backup_0".equals(object)) {
          return new BackupRestoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_backup is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERGUESTNETWORK: {
        if ("layout/ui_master_guest_network_0".equals(object)) {
          return new WifiSettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_guest_network is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERINFO: {
        if ("layout/ui_master_info_0".equals(object)) {
          return new RouterTopologyBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_info is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERINFOREPORT: {
        if ("layout/ui_master_info_report_0".equals(object)) {
          return new SpinnerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_info_report is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERIPV6ADVANCESETTING: {
        if ("layout/ui_master_ipv6_advance_setting_0".equals(object)) {
          return new DnsSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_ipv6_advance_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERIPV6LANSETTING: {
        if ("layout/ui_master_ipv6_lan_setting_0".equals(object)) {
          return new Ipv6SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_ipv6_lan_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERIPV6SETTING: {
        if ("layout/ui_master_ipv6_setting_0".equals(object)) {
          return new StaticIpSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_ipv6_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERLOGINROUTERMANAGER: {
        if ("layout/ui_master_login_router_manager_0".equals(object)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_login_router_manager is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERNETWORKINTERNETADVANCESETTING: {
        if ("layout/ui_master_network_internet_advance_setting_0".equals(object)) {
          return new MtuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_network_internet_advance_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERNETWORKSETTING: {
        if ("layout/ui_master_network_setting_0".equals(object)) {
          return new InternetSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_network_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERNETWORKWIFIADVANCESETTING: {
        if ("layout/ui_master_network_wifi_advance_setting_0".equals(object)) {
          return new WifiSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_network_wifi_advance_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERQUICKCOMPLETESETTING: {
        if ("layout/ui_master_quick_complete_setting_0".equals(object)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_quick_complete_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERQUICKCONNECTTHEROUTER: {
        if ("layout/ui_master_quick_connect_the_router_0".equals(object)) {
          return new BannerButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_quick_connect_the_router is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERQUICKINTERNETSETTING: {
        if ("layout/ui_master_quick_internet_setting_0".equals(object)) {
          return new StaticIpSettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_quick_internet_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERQUICKIPV6SETTING: {
        if ("layout/ui_master_quick_ipv6_setting_0".equals(object)) {
          return new NetworkSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_quick_ipv6_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERQUICKSETTING: {
        if ("layout/ui_master_quick_setting_0".equals(object)) {
          return new FragmentContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_quick_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERQUICKTIMEZONESETTING: {
        if ("layout/ui_master_quick_time_zone_setting_0".equals(object)) {
          return new TimeZoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_quick_time_zone_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERQUICKWIFISETTING: {
        if ("layout/ui_master_quick_wifi_setting_0".equals(object)) {
          return new WifiFrequencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_quick_wifi_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERROUTERDEVICETREE: {
        if ("layout/ui_master_router_device_tree_0".equals(object)) {
          return new TopologyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_router_device_tree is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERSELECTROUTER: {
        if ("layout/ui_master_select_router_0".equals(object)) {
          return new RouterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_select_router is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERSETTING: {
        if ("layout/ui_master_setting_0".equals(object)) {
          return new RouterDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERWEBSITEFILTERSETTING: {
        if ("layout/ui_master_website_filter_setting_0".equals(object)) {
          return new FilterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_website_filter_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UIMASTERWIFITIMINGOFF: {
        if ("layout/ui_master_wifi_timing_off_0".equals(object)) {
          // Internal id 150 is the last case of this block. The edit screen for the same feature
          // is 151 and is handled by the fourth helper.
          return new TaskListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_wifi_timing_off is invalid. Received: " + object);
      }
    }
    // Reached only for an internalId outside 101 to 150, or one without a case, and returns null.
    return null;
  }

  /**
   * Constructs bindings for internal ids 151 to 182: the remaining ui_master edit screen, the
   * register and remote-login screens, the slave setup and setting screens, the splash, user-info
   * and firmware screens, the ui_v2 screens and ui_web. It is the only block with fewer than 50
   * ids, 32 in all. A new layout past ui_web alphabetically would be 183, still with quotient 3,
   * so it would go here and this helper's name would no longer match its range.
   */
  public final ViewDataBinding createBindingForIds151To182(DataBindingComponent component, View view,
      int internalId, Object object) {
    switch(internalId) {
      // First case of the fourth block, id 151: (151 - 1) / 50 = 3.
      case  LAYOUT_UIMASTERWIFITIMINGOFFEDIT: {
        if ("layout/ui_master_wifi_timing_off_edit_0".equals(object)) {
          return new ScheduleTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_master_wifi_timing_off_edit is invalid. Received: " + object);
      }
      case  LAYOUT_UIPICKDAYINWEEK: {
        if ("layout/ui_pick_day_in_week_0".equals(object)) {
          return new WeekdayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_pick_day_in_week is invalid. Received: " + object);
      }
      case  LAYOUT_UIREGISTER: {
        if ("layout/ui_register_0".equals(object)) {
          // ui_register builds RegisterBinding, the class without the Impl suffix. The Impl
          // variant belongs to activity_register in the first helper.
          return new RegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_register is invalid. Received: " + object);
      }
      case  LAYOUT_UIREMOTELOGIN: {
        if ("layout/ui_remote_login_0".equals(object)) {
          return new LoginBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_remote_login is invalid. Received: " + object);
      }
      case  LAYOUT_UISLAVEADDCOMPLETEADDSLAVE: {
        if ("layout/ui_slave_add_complete_add_slave_0".equals(object)) {
          return new ImageTitleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_slave_add_complete_add_slave is invalid. Received: " + object);
      }
      case  LAYOUT_UISLAVEADDPLACESLAVEROUTER: {
        if ("layout/ui_slave_add_place_slave_router_0".equals(object)) {
          return new ItemCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_slave_add_place_slave_router is invalid. Received: " + object);
      }
      case  LAYOUT_UISLAVEADDROUTER: {
        if ("layout/ui_slave_add_router_0".equals(object)) {
          // The slave add-router screen builds FragmentContainerBinding. The master quick-setting
          // screen builds FragmentContainerBinding3 and ui_add_router builds
          // FragmentContainerBinding2. Each container layout has its own class.
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_slave_add_router is invalid. Received: " + object);
      }
      case  LAYOUT_UISLAVEADDSETTINGSLAVEROUTER: {
        if ("layout/ui_slave_add_setting_slave_router_0".equals(object)) {
          return new IntroPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_slave_add_setting_slave_router is invalid. Received: " + object);
      }
      case  LAYOUT_UISLAVEADDTRYAGAINSETTING: {
        if ("layout/ui_slave_add_try_again_setting_0".equals(object)) {
          return new ErrorPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_slave_add_try_again_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UISLAVEINFO: {
        if ("layout/ui_slave_info_0".equals(object)) {
          return new RouterDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_slave_info is invalid. Received: " + object);
      }
      case  LAYOUT_UISLAVEROUTERDEVICETREE: {
        if ("layout/ui_slave_router_device_tree_0".equals(object)) {
          return new RouterTopologyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_slave_router_device_tree is invalid. Received: " + object);
      }
      case  LAYOUT_UISLAVESETTING: {
        if ("layout/ui_slave_setting_0".equals(object)) {
          return new RouterDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_slave_setting is invalid. Received: " + object);
      }
      case  LAYOUT_UISLAVETIMINGDISCONNECTTASKEDIT: {
        if ("layout/ui_slave_timing_disconnect_task_edit_0".equals(object)) {
          return new TaskEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_slave_timing_disconnect_task_edit is invalid. Received: " + object);
      }
      case  LAYOUT_UISPLASH: {
        if ("layout/ui_splash_0".equals(object)) {
          return new PlainRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_splash is invalid. Received: " + object);
      }
      case  LAYOUT_UIUSERINFO: {
        if ("layout/ui_user_info_0".equals(object)) {
          return new MqttSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_user_info is invalid. Received: " + object);
      }
      case  LAYOUT_UIV1FIRMWAREUPGRADE: {
        if ("layout/ui_v1_firmware_upgrade_0".equals(object)) {
          return new UpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v1_firmware_upgrade is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2DEVICEDETAIL: {
        if ("layout/ui_v2_device_detail_0".equals(object)) {
          return new RecyclerTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_device_detail is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2DEVICEHOME: {
        if ("layout/ui_v2_device_home_0".equals(object)) {
          return new RouterInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_device_home is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2DEVICESETTINGPARENTALCONTROL: {
        if ("layout/ui_v2_device_setting_parental_control_0".equals(object)) {
          return new ParentalControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_device_setting_parental_control is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2DEVICESETTINGPARENTALCONTROLBLOCKURLS: {
        if ("layout/ui_v2_device_setting_parental_control_block_urls_0".equals(object)) {
          return new BlockUrlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_device_setting_parental_control_block_urls is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2DEVICESETTINGPARENTALCONTROLTIMEPERIOD: {
        if ("layout/ui_v2_device_setting_parental_control_time_period_0".equals(object)) {
          return new ScheduleTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_device_setting_parental_control_time_period is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2MAINBLOCKEDDEVICEMANAGE: {
        if ("layout/ui_v2_main_blocked_device_manage_0".equals(object)) {
          return new RecyclerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_main_blocked_device_manage is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2MAINDEVICEMANAGE: {
        if ("layout/ui_v2_main_device_manage_0".equals(object)) {
          return new TabsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_main_device_manage is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2MAINHOME: {
        if ("layout/ui_v2_main_home_0".equals(object)) {
          return new HomeRouterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_main_home is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2MAINHOSTDEVICEMANAGE: {
        if ("layout/ui_v2_main_host_device_manage_0".equals(object)) {
          return new RouterListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_main_host_device_manage is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2MAINMANAGE: {
        if ("layout/ui_v2_main_manage_0".equals(object)) {
          return new DeviceListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_main_manage is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2MAINROUTERMANAGE: {
        if ("layout/ui_v2_main_router_manage_0".equals(object)) {
          return new RecyclerRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_main_router_manage is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2MASTERSETTINGHOME: {
        if ("layout/ui_v2_master_setting_home_0".equals(object)) {
          return new RecyclerBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_master_setting_home is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2ROUTERDETAIL: {
        if ("layout/ui_v2_router_detail_0".equals(object)) {
          return new TwoListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_router_detail is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2ROUTERSETTINGPARENTALCONTROLLIST: {
        if ("layout/ui_v2_router_setting_parental_control_list_0".equals(object)) {
          return new DataInitListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_router_setting_parental_control_list is invalid. Received: " + object);
      }
      case  LAYOUT_UIV2SLAVEROUTERHOME: {
        if ("layout/ui_v2_slave_router_home_0".equals(object)) {
          return new RouterSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_v2_slave_router_home is invalid. Received: " + object);
      }
      case  LAYOUT_UIWEB: {
        if ("layout/ui_web_0".equals(object)) {
          // Final case of the whole mapper, internal id 182. A tag of exactly "layout/ui_web_0"
          // yields a WebViewBinding. Any other tag string on that root throws the exception below.
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ui_web is invalid. Received: " + object);
      }
    }
    // Reached only for an internalId outside 151 to 182, or one without a case, and returns null.
    return null;
  }

  /**
   * Maps a BR field id to its property name through InnerBrLookup. SparseArray.get returns null
   * for an id that was never put, so any BR id other than the three registered gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call reads InnerBrLookup.sKeys, which initializes that nested class and runs its
    // puts. Until then the BR table costs nothing.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class for the BR name table. Java initializes a nested class only when it is first
   * used, so the puts below run on the first convertBrIdToString call and not when the outer
   * mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR int ids and values are the property names exactly as written in the puts. The
     * table is only read after its static block has filled it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Three names are registered in all. SparseArray keeps one value per key, so if two of these
      // BR fields held the same int, the later put would replace the earlier name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.deviceTopologyInfo, "deviceTopologyInfo");
    }
  }

  /**
   * Reverse table from a root view's tag string to its R.layout id, used by getLayoutId. It is
   * nested and public, and the JVM initializes it on first access to tagToLayoutId. Its keys must
   * match, character for character, the literals that the createBindingForIds helpers compare
   * against. Otherwise a layout id obtained from a tag would be sent to a helper that rejects the
   * same tag.
   */
  public static class TagLookup {
    /**
     * One entry for each of the 182 layouts. The keys are exact strings, so lookups are
     * case-sensitive and include the "layout/" prefix and the "_0" suffix.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(182);

    static {
      // Each key follows "layout/" + layout name + "_0", and each value is the R.layout id of the
      // same name. Example: "layout/activity_about_us_0" gives R.layout.activity_about_us, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to internal id 1 and the first helper turns into an
      // AboutBinding.
      tagToLayoutId.put("layout/activity_about_us_0", R.layout.activity_about_us);
      tagToLayoutId.put("layout/activity_add_device_0", R.layout.activity_add_device);
      tagToLayoutId.put("layout/activity_add_node_device_0", R.layout.activity_add_node_device);
      tagToLayoutId.put("layout/activity_add_node_device_choose_0", R.layout.activity_add_node_device_choose);
      tagToLayoutId.put("layout/activity_common_type_select_0", R.layout.activity_common_type_select);
      tagToLayoutId.put("layout/activity_complete_setting_0", R.layout.activity_complete_setting);
      tagToLayoutId.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
      tagToLayoutId.put("layout/activity_device_info_0", R.layout.activity_device_info);
      tagToLayoutId.put("layout/activity_device_login_0", R.layout.activity_device_login);
      tagToLayoutId.put("layout/activity_devices_management_0", R.layout.activity_devices_management);
      tagToLayoutId.put("layout/activity_dhcpv6_reservation_0", R.layout.activity_dhcpv6_reservation);
      tagToLayoutId.put("layout/activity_dhcpv6_reservation_edit_0", R.layout.activity_dhcpv6_reservation_edit);
      tagToLayoutId.put("layout/activity_dhcpv6_setting_0", R.layout.activity_dhcpv6_setting);
      tagToLayoutId.put("layout/activity_enter_sncode_0", R.layout.activity_enter_sncode);
      tagToLayoutId.put("layout/activity_factory_restore_0", R.layout.activity_factory_restore);
      tagToLayoutId.put("layout/activity_firmware_upgrade_0", R.layout.activity_firmware_upgrade);
      tagToLayoutId.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      tagToLayoutId.put("layout/activity_guest_net_work_0", R.layout.activity_guest_net_work);
      tagToLayoutId.put("layout/activity_home_0", R.layout.activity_home);
      tagToLayoutId.put("layout/activity_internet_setting_0", R.layout.activity_internet_setting);
      tagToLayoutId.put("layout/activity_lan_set_0", R.layout.activity_lan_set);
      tagToLayoutId.put("layout/activity_local_login_0", R.layout.activity_local_login);
      tagToLayoutId.put("layout/activity_mesh_device_detail_0", R.layout.activity_mesh_device_detail);
      tagToLayoutId.put("layout/activity_mesh_device_more_detail_0", R.layout.activity_mesh_device_more_detail);
      tagToLayoutId.put("layout/activity_mesh_device_rename_0", R.layout.activity_mesh_device_rename);
      tagToLayoutId.put("layout/activity_mesh_list_0", R.layout.activity_mesh_list);
      tagToLayoutId.put("layout/activity_parent_lock_0", R.layout.activity_parent_lock);
      tagToLayoutId.put("layout/activity_parent_lock_device_list_0", R.layout.activity_parent_lock_device_list);
      tagToLayoutId.put("layout/activity_parent_lock_setting_device_0", R.layout.activity_parent_lock_setting_device);
      tagToLayoutId.put("layout/activity_parental_control_list_0", R.layout.activity_parental_control_list);
      tagToLayoutId.put("layout/activity_ping_0", R.layout.activity_ping);
      tagToLayoutId.put("layout/activity_port_forwarding_0", R.layout.activity_port_forwarding);
      tagToLayoutId.put("layout/activity_port_forwarding_detail_0", R.layout.activity_port_forwarding_detail);
      tagToLayoutId.put("layout/activity_port_forwarding_device_list_0", R.layout.activity_port_forwarding_device_list);
      tagToLayoutId.put("layout/activity_pppoe_activity_0", R.layout.activity_pppoe_activity);
      tagToLayoutId.put("layout/activity_quick_setup_0", R.layout.activity_quick_setup);
      tagToLayoutId.put("layout/activity_register_0", R.layout.activity_register);
      tagToLayoutId.put("layout/activity_remote_login_0", R.layout.activity_remote_login);
      tagToLayoutId.put("layout/activity_scan_code_0", R.layout.activity_scan_code);
      tagToLayoutId.put("layout/activity_set_wireless_0", R.layout.activity_set_wireless);
      tagToLayoutId.put("layout/activity_static_ipactivity_0", R.layout.activity_static_ipactivity);
      tagToLayoutId.put("layout/activity_system_log_0", R.layout.activity_system_log);
      tagToLayoutId.put("layout/activity_time_reboot_0", R.layout.activity_time_reboot);
      tagToLayoutId.put("layout/activity_time_zone_0", R.layout.activity_time_zone);
      tagToLayoutId.put("layout/activity_upnp_0", R.layout.activity_upnp);
      tagToLayoutId.put("layout/activity_wan_connection_setup_0", R.layout.activity_wan_connection_setup);
      tagToLayoutId.put("layout/activity_wireless_setting_0", R.layout.activity_wireless_setting);
      tagToLayoutId.put("layout/activity_wireless_setting_params_0", R.layout.activity_wireless_setting_params);
      tagToLayoutId.put("layout/dialog_add_block_url_0", R.layout.dialog_add_block_url);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      // The order of puts does not affect lookups in a HashMap. The entries follow the same
      // alphabetical order as the internal ids only to make the four tables easy to compare side
      // by side.
      tagToLayoutId.put("layout/fragment_setting_0", R.layout.fragment_setting);
      tagToLayoutId.put("layout/include_connection_pppoe_0", R.layout.include_connection_pppoe);
      tagToLayoutId.put("layout/include_connection_static_ip_0", R.layout.include_connection_static_ip);
      tagToLayoutId.put("layout/include_connection_wan6_0", R.layout.include_connection_wan6);
      tagToLayoutId.put("layout/include_title_bar_0", R.layout.include_title_bar);
      tagToLayoutId.put("layout/include_toolbar_0", R.layout.include_toolbar);
      tagToLayoutId.put("layout/item_backup_list_0", R.layout.item_backup_list);
      tagToLayoutId.put("layout/item_black_device_list_0", R.layout.item_black_device_list);
      tagToLayoutId.put("layout/item_connection_device_0", R.layout.item_connection_device);
      tagToLayoutId.put("layout/item_device_list_0", R.layout.item_device_list);
      tagToLayoutId.put("layout/item_device_management_0", R.layout.item_device_management);
      tagToLayoutId.put("layout/item_dhcp_reservation_0", R.layout.item_dhcp_reservation);
      tagToLayoutId.put("layout/item_dhcp_v6_0", R.layout.item_dhcp_v6);
      tagToLayoutId.put("layout/item_filter_filed_0", R.layout.item_filter_filed);
      tagToLayoutId.put("layout/item_main_menu_0", R.layout.item_main_menu);
      tagToLayoutId.put("layout/item_message_date_header_0", R.layout.item_message_date_header);
      tagToLayoutId.put("layout/item_message_login_log_0", R.layout.item_message_login_log);
      tagToLayoutId.put("layout/item_node_device_0", R.layout.item_node_device);
      tagToLayoutId.put("layout/item_router_advance_function_list_0", R.layout.item_router_advance_function_list);
      tagToLayoutId.put("layout/item_router_list_0", R.layout.item_router_list);
      tagToLayoutId.put("layout/item_slave_timing_disconnect_0", R.layout.item_slave_timing_disconnect);
      tagToLayoutId.put("layout/item_system_log_0", R.layout.item_system_log);
      tagToLayoutId.put("layout/item_tools_0", R.layout.item_tools);
      tagToLayoutId.put("layout/item_topology_device_0", R.layout.item_topology_device);
      tagToLayoutId.put("layout/item_topology_router_info_0", R.layout.item_topology_router_info);
      tagToLayoutId.put("layout/item_virtual_servers_0", R.layout.item_virtual_servers);
      tagToLayoutId.put("layout/item_wifi_timing_off_task_0", R.layout.item_wifi_timing_off_task);
      tagToLayoutId.put("layout/ui_add_router_0", R.layout.ui_add_router);
      tagToLayoutId.put("layout/ui_base_edittext_0", R.layout.ui_base_edittext);
      tagToLayoutId.put("layout/ui_common_input_0", R.layout.ui_common_input);
      tagToLayoutId.put("layout/ui_device_info_0", R.layout.ui_device_info);
      tagToLayoutId.put("layout/ui_device_setting_0", R.layout.ui_device_setting);
      tagToLayoutId.put("layout/ui_forget_password_0", R.layout.ui_forget_password);
      tagToLayoutId.put("layout/ui_guide_0", R.layout.ui_guide);
      tagToLayoutId.put("layout/ui_local_login_0", R.layout.ui_local_login);
      tagToLayoutId.put("layout/ui_login_0", R.layout.ui_login);
      tagToLayoutId.put("layout/ui_mac_info_cpu_0", R.layout.ui_mac_info_cpu);
      tagToLayoutId.put("layout/ui_mac_info_detail_0", R.layout.ui_mac_info_detail);
      tagToLayoutId.put("layout/ui_mac_info_flow_0", R.layout.ui_mac_info_flow);
      tagToLayoutId.put("layout/ui_mac_info_memory_0", R.layout.ui_mac_info_memory);
      tagToLayoutId.put("layout/ui_mac_info_rate_0", R.layout.ui_mac_info_rate);
      tagToLayoutId.put("layout/ui_mac_info_report_cpu_temperature_0", R.layout.ui_mac_info_report_cpu_temperature);
      tagToLayoutId.put("layout/ui_mac_info_report_cpu_usage_0", R.layout.ui_mac_info_report_cpu_usage);
      tagToLayoutId.put("layout/ui_mac_info_report_flow_0", R.layout.ui_mac_info_report_flow);
      tagToLayoutId.put("layout/ui_mac_info_report_memory_usage_0", R.layout.ui_mac_info_report_memory_usage);
      tagToLayoutId.put("layout/ui_mac_info_report_rate_0", R.layout.ui_mac_info_report_rate);
      tagToLayoutId.put("layout/ui_mac_setting_location_0", R.layout.ui_mac_setting_location);
      tagToLayoutId.put("layout/ui_mac_setting_speed_limit_0", R.layout.ui_mac_setting_speed_limit);
      tagToLayoutId.put("layout/ui_mac_setting_timing_disconnect_0", R.layout.ui_mac_setting_timing_disconnect);
      tagToLayoutId.put("layout/ui_mac_setting_website_filter_setting_0", R.layout.ui_mac_setting_website_filter_setting);
      tagToLayoutId.put("layout/ui_main_0", R.layout.ui_main);
      tagToLayoutId.put("layout/ui_main_home_0", R.layout.ui_main_home);
      tagToLayoutId.put("layout/ui_main_manage_0", R.layout.ui_main_manage);
      tagToLayoutId.put("layout/ui_main_manage_back_device_list_0", R.layout.ui_main_manage_back_device_list);
      tagToLayoutId.put("layout/ui_main_manage_device_list_0", R.layout.ui_main_manage_device_list);
      tagToLayoutId.put("layout/ui_main_manage_guest_device_list_0", R.layout.ui_main_manage_guest_device_list);
      tagToLayoutId.put("layout/ui_main_manage_host_device_list_0", R.layout.ui_main_manage_host_device_list);
      tagToLayoutId.put("layout/ui_main_manage_router_list_0", R.layout.ui_main_manage_router_list);
      tagToLayoutId.put("layout/ui_main_message_0", R.layout.ui_main_message);
      tagToLayoutId.put("layout/ui_main_message_list_router_records_0", R.layout.ui_main_message_list_router_records);
      tagToLayoutId.put("layout/ui_main_tools_0", R.layout.ui_main_tools);
      tagToLayoutId.put("layout/ui_master_advance_add_dhcp_reservation_0", R.layout.ui_master_advance_add_dhcp_reservation);
      tagToLayoutId.put("layout/ui_master_advance_add_virtual_servers_0", R.layout.ui_master_advance_add_virtual_servers);
      tagToLayoutId.put("layout/ui_master_advance_ddns_setting_0", R.layout.ui_master_advance_ddns_setting);
      tagToLayoutId.put("layout/ui_master_advance_dhcp_reservation_0", R.layout.ui_master_advance_dhcp_reservation);
      tagToLayoutId.put("layout/ui_master_advance_dhcp_setting_0", R.layout.ui_master_advance_dhcp_setting);
      tagToLayoutId.put("layout/ui_master_advance_dmz_host_0", R.layout.ui_master_advance_dmz_host);
      tagToLayoutId.put("layout/ui_master_advance_firmware_upgrade_0", R.layout.ui_master_advance_firmware_upgrade);
      tagToLayoutId.put("layout/ui_master_advance_hardware_nat_0", R.layout.ui_master_advance_hardware_nat);
      tagToLayoutId.put("layout/ui_master_advance_l2tp_client_0", R.layout.ui_master_advance_l2tp_client);
      tagToLayoutId.put("layout/ui_master_advance_lan_setting_0", R.layout.ui_master_advance_lan_setting);
      tagToLayoutId.put("layout/ui_master_advance_login_management_0", R.layout.ui_master_advance_login_management);
      tagToLayoutId.put("layout/ui_master_advance_ping_0", R.layout.ui_master_advance_ping);
      tagToLayoutId.put("layout/ui_master_advance_setting_0", R.layout.ui_master_advance_setting);
      tagToLayoutId.put("layout/ui_master_advance_system_log_0", R.layout.ui_master_advance_system_log);
      tagToLayoutId.put("layout/ui_master_advance_timing_reboot_0", R.layout.ui_master_advance_timing_reboot);
      tagToLayoutId.put("layout/ui_master_advance_virtual_servers_0", R.layout.ui_master_advance_virtual_servers);
      tagToLayoutId.put("layout/ui_master_backup_0", R.layout.ui_master_backup);
      tagToLayoutId.put("layout/ui_master_guest_network_0", R.layout.ui_master_guest_network);
      tagToLayoutId.put("layout/ui_master_info_0", R.layout.ui_master_info);
      tagToLayoutId.put("layout/ui_master_info_report_0", R.layout.ui_master_info_report);
      tagToLayoutId.put("layout/ui_master_ipv6_advance_setting_0", R.layout.ui_master_ipv6_advance_setting);
      tagToLayoutId.put("layout/ui_master_ipv6_lan_setting_0", R.layout.ui_master_ipv6_lan_setting);
      tagToLayoutId.put("layout/ui_master_ipv6_setting_0", R.layout.ui_master_ipv6_setting);
      tagToLayoutId.put("layout/ui_master_login_router_manager_0", R.layout.ui_master_login_router_manager);
      tagToLayoutId.put("layout/ui_master_network_internet_advance_setting_0", R.layout.ui_master_network_internet_advance_setting);
      tagToLayoutId.put("layout/ui_master_network_setting_0", R.layout.ui_master_network_setting);
      tagToLayoutId.put("layout/ui_master_network_wifi_advance_setting_0", R.layout.ui_master_network_wifi_advance_setting);
      tagToLayoutId.put("layout/ui_master_quick_complete_setting_0", R.layout.ui_master_quick_complete_setting);
      tagToLayoutId.put("layout/ui_master_quick_connect_the_router_0", R.layout.ui_master_quick_connect_the_router);
      tagToLayoutId.put("layout/ui_master_quick_internet_setting_0", R.layout.ui_master_quick_internet_setting);
      tagToLayoutId.put("layout/ui_master_quick_ipv6_setting_0", R.layout.ui_master_quick_ipv6_setting);
      tagToLayoutId.put("layout/ui_master_quick_setting_0", R.layout.ui_master_quick_setting);
      tagToLayoutId.put("layout/ui_master_quick_time_zone_setting_0", R.layout.ui_master_quick_time_zone_setting);
      tagToLayoutId.put("layout/ui_master_quick_wifi_setting_0", R.layout.ui_master_quick_wifi_setting);
      tagToLayoutId.put("layout/ui_master_router_device_tree_0", R.layout.ui_master_router_device_tree);
      tagToLayoutId.put("layout/ui_master_select_router_0", R.layout.ui_master_select_router);
      tagToLayoutId.put("layout/ui_master_setting_0", R.layout.ui_master_setting);
      tagToLayoutId.put("layout/ui_master_website_filter_setting_0", R.layout.ui_master_website_filter_setting);
      tagToLayoutId.put("layout/ui_master_wifi_timing_off_0", R.layout.ui_master_wifi_timing_off);
      tagToLayoutId.put("layout/ui_master_wifi_timing_off_edit_0", R.layout.ui_master_wifi_timing_off_edit);
      tagToLayoutId.put("layout/ui_pick_day_in_week_0", R.layout.ui_pick_day_in_week);
      tagToLayoutId.put("layout/ui_register_0", R.layout.ui_register);
      tagToLayoutId.put("layout/ui_remote_login_0", R.layout.ui_remote_login);
      tagToLayoutId.put("layout/ui_slave_add_complete_add_slave_0", R.layout.ui_slave_add_complete_add_slave);
      tagToLayoutId.put("layout/ui_slave_add_place_slave_router_0", R.layout.ui_slave_add_place_slave_router);
      tagToLayoutId.put("layout/ui_slave_add_router_0", R.layout.ui_slave_add_router);
      tagToLayoutId.put("layout/ui_slave_add_setting_slave_router_0", R.layout.ui_slave_add_setting_slave_router);
      tagToLayoutId.put("layout/ui_slave_add_try_again_setting_0", R.layout.ui_slave_add_try_again_setting);
      tagToLayoutId.put("layout/ui_slave_info_0", R.layout.ui_slave_info);
      tagToLayoutId.put("layout/ui_slave_router_device_tree_0", R.layout.ui_slave_router_device_tree);
      tagToLayoutId.put("layout/ui_slave_setting_0", R.layout.ui_slave_setting);
      tagToLayoutId.put("layout/ui_slave_timing_disconnect_task_edit_0", R.layout.ui_slave_timing_disconnect_task_edit);
      tagToLayoutId.put("layout/ui_splash_0", R.layout.ui_splash);
      tagToLayoutId.put("layout/ui_user_info_0", R.layout.ui_user_info);
      tagToLayoutId.put("layout/ui_v1_firmware_upgrade_0", R.layout.ui_v1_firmware_upgrade);
      tagToLayoutId.put("layout/ui_v2_device_detail_0", R.layout.ui_v2_device_detail);
      tagToLayoutId.put("layout/ui_v2_device_home_0", R.layout.ui_v2_device_home);
      tagToLayoutId.put("layout/ui_v2_device_setting_parental_control_0", R.layout.ui_v2_device_setting_parental_control);
      tagToLayoutId.put("layout/ui_v2_device_setting_parental_control_block_urls_0", R.layout.ui_v2_device_setting_parental_control_block_urls);
      tagToLayoutId.put("layout/ui_v2_device_setting_parental_control_time_period_0", R.layout.ui_v2_device_setting_parental_control_time_period);
      tagToLayoutId.put("layout/ui_v2_main_blocked_device_manage_0", R.layout.ui_v2_main_blocked_device_manage);
      tagToLayoutId.put("layout/ui_v2_main_device_manage_0", R.layout.ui_v2_main_device_manage);
      tagToLayoutId.put("layout/ui_v2_main_home_0", R.layout.ui_v2_main_home);
      tagToLayoutId.put("layout/ui_v2_main_host_device_manage_0", R.layout.ui_v2_main_host_device_manage);
      tagToLayoutId.put("layout/ui_v2_main_manage_0", R.layout.ui_v2_main_manage);
      tagToLayoutId.put("layout/ui_v2_main_router_manage_0", R.layout.ui_v2_main_router_manage);
      tagToLayoutId.put("layout/ui_v2_master_setting_home_0", R.layout.ui_v2_master_setting_home);
      tagToLayoutId.put("layout/ui_v2_router_detail_0", R.layout.ui_v2_router_detail);
      tagToLayoutId.put("layout/ui_v2_router_setting_parental_control_list_0", R.layout.ui_v2_router_setting_parental_control_list);
      tagToLayoutId.put("layout/ui_v2_slave_router_home_0", R.layout.ui_v2_slave_router_home);
      // Last of the 182 entries. A layout added to this mapper needs a matching line here, as well
      // as its constant, its INTERNAL_LAYOUT_ID_LOOKUP put and its helper case. Without this line,
      // getLayoutId returns 0 for the new tag.
      tagToLayoutId.put("layout/ui_web_0", R.layout.ui_web);
    }
  }
}
