/*
 * A response wrapper for one pretrial's detail view. getData returns a nested Data object that
 * bundles the Pretrial with related records: the channel and agent, income and expected earnings,
 * extra texts, the loan product, identity, result visions, flow steps, messages, candidate
 * channels, the customer's reply, recommended matches and a hint string. Data is a plain holder
 * with no logic, and each field stays null until it is set.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class PretrialDetailInfo extends BaseResutInfo {
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * This class is static, so it can be instantiated on its own without an enclosing
     * PretrialDetailInfo instance.
     */
    public static class Data {
        private Pretrial pretrial;//试算详情

        /**
         * channel holds a single ChannelManager while channels holds a list of the same type. The
         * two are set separately, and nothing here keeps the single one inside the list.
         */
        private ChannelManager channel;//渠道
        private Agent agent;

        /**
         * income is one object and expectEarnings is a list. Neither is computed here; both are
         * returned exactly as they were set.
         */
        private Income income;
        private List<ExpectEarning> expectEarnings;

        private List<ExtInfo> texts;
        private LoanProduct product;
        private Identity identity;
        private List<PretrialVision> visions;//试算结果
        private List<PretrialFlow> flows;//试算流程
        /**
         * Data.msgs is separate from the msgs list that each PretrialFlow holds. Nothing here
         * links or deduplicates the two.
         */
        private List<PretrialMessage> msgs;//消息
        private List<ChannelManager> channels;
        private PretrialReply reply;//客户填写回复
        private List<SmartMatch> matchs;//智多星产品推荐
        /**
         * A free-form string; nothing in Data derives it from the other fields.
         */
        private String hint;//提示

        public List<ExtInfo> getTexts() {
            return texts;
        }

        public void setTexts(List<ExtInfo> texts) {
            this.texts = texts;
        }

        public LoanProduct getProduct() {
            return product;
        }

        public void setProduct(LoanProduct product) {
            this.product = product;
        }

        public Identity getIdentity() {
            return identity;
        }

        public void setIdentity(Identity identity) {
            this.identity = identity;
        }

        public Pretrial getPretrial() {
            return pretrial;
        }

        public void setPretrial(Pretrial pretrial) {
            this.pretrial = pretrial;
        }

        public List<PretrialVision> getVisions() {
            return visions;
        }

        public void setVisions(List<PretrialVision> visions) {
            this.visions = visions;
        }

        public List<PretrialFlow> getFlows() {
            return flows;
        }

        public void setFlows(List<PretrialFlow> flows) {
            this.flows = flows;
        }

        public List<PretrialMessage> getMsgs() {
            return msgs;
        }

        public void setMsgs(List<PretrialMessage> msgs) {
            this.msgs = msgs;
        }

        public ChannelManager getChannel() {
            return channel;
        }

        public void setChannel(ChannelManager channel) {
            this.channel = channel;
        }

        public List<ChannelManager> getChannels() {
            return channels;
        }

        public void setChannels(List<ChannelManager> channels) {
            this.channels = channels;
        }

        public PretrialReply getReply() {
            return reply;
        }

        public void setReply(PretrialReply reply) {
            this.reply = reply;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public List<SmartMatch> getMatchs() {
            return matchs;
        }

        public void setMatchs(List<SmartMatch> matchs) {
            this.matchs = matchs;
        }

        public Agent getAgent() {
            return agent;
        }

        public void setAgent(Agent agent) {
            this.agent = agent;
        }

        public Income getIncome() {
            return income;
        }

        public void setIncome(Income income) {
            this.income = income;
        }

        public List<ExpectEarning> getExpectEarnings() {
            return expectEarnings;
        }

        public void setExpectEarnings(List<ExpectEarning> expectEarnings) {
            this.expectEarnings = expectEarnings;
        }
    }
}
