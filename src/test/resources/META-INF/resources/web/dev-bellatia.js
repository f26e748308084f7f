var bellatia = {};
bellatia.version = "0.0.0";
