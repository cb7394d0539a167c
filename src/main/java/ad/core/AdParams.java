/*
 * Holds the eCPM filter used when showing an ad plus a strict flag, which the one-argument
 * constructor sets to false.
 */
package ad.core;

import ad.core.rules.EcpmFilter;

/**
 * 广告显示参数类
 */
public class AdParams {

    public EcpmFilter params;
    public final boolean strict;

    public AdParams(EcpmFilter params){
        this(params, false);
    }

    public AdParams(EcpmFilter params, boolean strict) {
        this.params = params;
        this.strict = strict;
    }
}
