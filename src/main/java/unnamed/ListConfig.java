/*
 * Public lists filled by a parser; each stays null until assigned.
 */
package unnamed;

import java.util.List;

/**
 * 各类广告的名单（ConfigJsonParser.parseListConfig 从 JSON 解析）：开屏、横幅、弹窗。
 */
public class ListConfig {
    public List<String> splashList;
    public List<String> bannerList;
    public List<String> popupList;
}
