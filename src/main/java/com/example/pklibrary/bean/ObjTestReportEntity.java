/*
 * Holds a submitted test's report in three parts: the summary (title, score, counts, submit time,
 * total seconds), the answer card dtk, and a law, level and knowledge point tree with answered and
 * right counts per point. All classes are plain getter and setter holders with no checks. Each
 * getter returns its stored object itself.
 */
package com.example.pklibrary.bean;

import java.util.List;

/**
 * Report of a submitted objective test (kgt submit / getReport).
 */
public class ObjTestReportEntity {
    private String title;
    /**
     * score is text as the server sends it; anything that adds or compares scores must parse it
     * first.
     */
    private String score;
    /**
     * The three counts are stored as sent; nothing here derives them from dtk, so they match it
     * only if the server makes them match.
     */
    private int rightNum;
    private int errNum;
    private int noAnswerNum;
    /**
     * Kept as text; nothing here parses it.
     */
    private String submitTime;
    /** seconds */
    private int totalTime;
    /** 答题卡 */
    private List<DtkBean> dtk;
    /**
     * Tree order is LawsBean, then ItemsBean levels, then ItemsBean2 points; lists default to
     * null, so readers must handle a missing branch.
     */
    private List<LawsBean> laws;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getErrNum() {
        return errNum;
    }

    public void setErrNum(int errNum) {
        this.errNum = errNum;
    }

    public int getNoAnswerNum() {
        return noAnswerNum;
    }

    public void setNoAnswerNum(int noAnswerNum) {
        this.noAnswerNum = noAnswerNum;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it show in this report.
     */
    public List<DtkBean> getDtk() {
        return dtk;
    }

    public void setDtk(List<DtkBean> dtk) {
        // Accepts null; getDtk then returns null.
        this.dtk = dtk;
    }

    public List<LawsBean> getLaws() {
        return laws;
    }

    public void setLaws(List<LawsBean> laws) {
        this.laws = laws;
    }

    /**
     * An answer-card entry.
     */
    public static class DtkBean {
        /**
         * sort is text, so ordering entries by it as text puts "10" before "2".
         */
        private String id;
        /** 题型：1单选 2多选 3不定项 4判断 */
        private String p;
        /** the user's answer */
        private String a;
        /** 1-based number as text */
        private String sort;
        /** 1 right, 0 wrong, other unanswered */
        private int r;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Being an int, r reads 0 when never set, which the scale above counts as wrong, not
         * unanswered.
         */
        public int getR() {
            return r;
        }

        public void setR(int r) {
            this.r = r;
        }
    }

    /**
     * A law of the report with its levels.
     */
    public static class LawsBean {
        private String id;
        private String name;
        private List<ItemsBean> items;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * A level of a law with its knowledge points. lawId/lawName are filled in by the client;
         * open is the expanded state.
         */
        public static class ItemsBean {
            private String id;
            private String name;
            private String lawId;
            private String lawName;
            /**
             * A boolean defaults to false, so each level starts collapsed until something sets it.
             */
            private boolean open;
            /**
             * Points of this level; the nested type is named ItemsBean2 because ItemsBean is
             * already this class's name.
             */
            private List<ItemsBean2> items;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLawId() {
                return lawId;
            }

            public void setLawId(String lawId) {
                this.lawId = lawId;
            }

            public String getLawName() {
                return lawName;
            }

            public void setLawName(String lawName) {
                this.lawName = lawName;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public List<ItemsBean2> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean2> items) {
                this.items = items;
            }

            /**
             * A knowledge point with how many of its questions were answered (total) and right.
             */
            public static class ItemsBean2 {
                private String id;
                private String name;
                /**
                 * Accuracy of a point is right divided by total, e.g. right 3 and total 4 give
                 * 75%; total can be 0, and int division by zero throws ArithmeticException.
                 */
                private int total;
                private int right;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getRight() {
                    return right;
                }

                public void setRight(int right) {
                    this.right = right;
                }
            }
        }
    }
}
