package com.zenrino.posapi.dynacon;

/**
 * Where and how to download the dynacon app config: the PosApi hosts to try, the access id sent
 * with each request and the environment name. Read from the start-up config or an environment
 * of the alternative config.
 */
public class PosApiDynaconConfig {
    public String[] posApiUrls;
    public String posApiAccessId;
    public String envName;
    /**
     * Adds the first anti-blocking domain to the host list.
     */
    public boolean ebEnabled;
    /**
     * When this config was installed in the app context.
     */
    protected transient long generatedTs;

    public void setGeneratedTs(long generatedTs) {
        this.generatedTs = generatedTs;
    }

    public String[] getPosApiUrls() {
        return posApiUrls;
    }

    /**
     * True when there is at least one host, an access id and an environment name.
     */
    public boolean sanityCheck() {
        return posApiUrls != null && posApiUrls.length > 0
                && posApiAccessId != null && !posApiAccessId.isEmpty()
                && envName != null && !envName.isEmpty();
    }
}
